/*
 * Shows one product row (cover, title, subtitle, price and count) above a one-dp divider, and
 * offers two ways to fill it. bindBitmap takes an already decoded cover and makes a tap open a
 * bitmap preview. bindUrl loads the cover asynchronously through Universal Image Loader and makes
 * a tap open a URL preview. Both trim their four strings, so none may be null. The package-visible
 * context field is what both click listeners read to build their dialog.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.util.DisplayUtil;

public class ProductItemView extends LinearLayout {
    Context context;
    private ImageView cover;
    private TextView title;
    private TextView subtitle;
    private TextView priceText;
    private TextView countText;

    /**
     * Shared by every bindUrl call. The default cover is shown while loading and on failure,
     * results are cached in memory and on disk, and the view is cleared before each load so a
     * reused row does not briefly show an old image.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.product_default_cover)
            .showStubImage(R.drawable.product_default_cover)
            .cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
            .build();

    public ProductItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.context = context;

        // The null root drops the layout's own root params, hence the explicit params passed to
        // addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
        cover = (ImageView) view.findViewById(R.id.product_cover);

        title = (TextView) view.findViewById(R.id.product_name);
        subtitle = (TextView) view.findViewById(R.id.product_subtitle);

        priceText = (TextView) view.findViewById(R.id.product_price);
        countText = (TextView) view.findViewById(R.id.product_count);

        addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView divideView = new ImageView(context);
        divideView.setBackgroundColor(context.getResources().getColor(R.color.gray_c0));
        addView(divideView, new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(1)));
    }

    public void bindBitmap(Bitmap coverImage, String name, String sub, String price, String count) {

        // Without a bitmap only the placeholder is set; a listener is attached only in the bitmap
        // case.
        if (coverImage == null) {
            cover.setImageResource(R.drawable.product_default_cover);
        } else {
            cover.setImageBitmap(coverImage);
            cover.setOnClickListener(new BitmapClickListener(this, coverImage));
        }

        title.setText(name.trim());
        subtitle.setText(sub.trim());

        priceText.setText(price.trim());
        countText.setText(count.trim());
    }

    public void bindUrl(String coverImage, String name, String sub, String price, String count) {

        // These two ImageLoader calls run in this order on the same cover view before the listener is
        // replaced.
        ImageLoader.getInstance().cancelDisplayTask(cover);
        // Cancelling first stops a slower, earlier request for this view from finishing after the
        // new one and overwriting its cover.
        ImageLoader.getInstance().displayImage(coverImage, cover, displayOptions);

        // The listener gets the URL rather than the displayed bitmap, so the preview is
        // independent of whether the load here succeeded.
        cover.setOnClickListener(new TextClickListener(this, coverImage));

        title.setText(name.trim());
        subtitle.setText(sub.trim());

        priceText.setText(price.trim());
        countText.setText(count.trim());
    }
}
