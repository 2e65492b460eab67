/*
 * Shows one product row: a thumbnail loaded with Universal Image Loader, the model name, a
 * description and a status button, above a 1dp divider. The owning order view calls bind with the
 * image URL and texts and sets two callbacks. The thumbnail and button click listeners look these
 * callbacks up only when tapped. This lets a row be reused for another product by binding again
 * and replacing the callbacks.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.DisplayUtil;

public class OrderProductItemView2 extends LinearLayout {
    private ImageView thumbnailView;

    private TextView modelText;
    private TextView descText;

    private TextView expressButton;
    /**
     * The loading drawable shows while loading and on failure. Images are cached in memory and on
     * disk, and the view is cleared before each load so a reused row does not keep the old
     * product's picture.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.diy_express_thumb_loading)
            .showStubImage(R.drawable.diy_express_thumb_loading)
            .cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).build();
    /**
     * Set by the owner through the setters below and read by the click listeners at tap time.
     */
    ExpressClickCallback expressClickListener;
    DiyImageClickCallback diyImageClickListener;
    private Context context;

    public OrderProductItemView2(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        View container = LayoutInflater.from(this.context).inflate(R.layout.diy_order_gallery_item_view_2, null);

        thumbnailView = (ImageView) container.findViewById(R.id.thumbnail_image);
        modelText = (TextView) container.findViewById(R.id.model_text);
        descText = (TextView) container.findViewById(R.id.desc_text);
        expressButton = (TextView) container.findViewById(R.id.express_button);
        expressButton.setOnClickListener(new ExpressClickListener(this));

        thumbnailView.setOnClickListener(new DiyImageClickListener(this));

        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView divider = new ImageView(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.crop_transparent_bg));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1)));
    }


    public void bind(String thumbnail, String title, String desc, String stateMsg) {
        // Stops any load still running for this ImageView, so a slow image from the row's previous
        // use cannot land after the new one.
        ImageLoader.getInstance().cancelDisplayTask(thumbnailView);
        // ThumbnailLoadListener makes the row's tag the decoded bitmap on success, and null
        // otherwise.
        ImageLoader.getInstance().displayImage(thumbnail, thumbnailView, displayOptions, new ThumbnailLoadListener(this));

        modelText.setText(title);
        descText.setText(desc);
        expressButton.setText(stateMsg);
    }

    public void setDiyImageClickListener(DiyImageClickCallback diyImageClickListener) {
        this.diyImageClickListener = diyImageClickListener;
    }

    public void setExpressClickListener(ExpressClickCallback expressClickListener) {
        this.expressClickListener = expressClickListener;
    }
}
