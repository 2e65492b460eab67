/*
 * Selectable list entry with a title, a subtitle, a selection icon, a background and a remove
 * icon, laid out from products_draft_item over a 1dp divider. bind sets every visual state on each
 * call, so a recycled view never keeps settings from an earlier item.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.util.DisplayUtil;

public class ProductInfoView extends LinearLayout {
    private ImageView selectedIcon;
    private ImageView bgView;
    private ImageView removeIcon;
    private TextView titleText;
    private TextView subtitleText;

    public ProductInfoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View controlView = LayoutInflater.from(context).inflate(R.layout.products_draft_item, null);
        selectedIcon = (ImageView) controlView.findViewById(R.id.list_item_selectedIcon);
        bgView = (ImageView) controlView.findViewById(R.id.list_item_background);
        removeIcon = (ImageView) controlView.findViewById(R.id.list_item_remove_icon);
        titleText = (TextView) controlView.findViewById(R.id.list_item_product_title);
        subtitleText = (TextView) controlView.findViewById(R.id.list_item_subtitlte);
        this.addView(controlView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView line = new ImageView(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.lightgrey));
        this.addView(line, new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(1)));

    }

    public void bind(String pTitle, String pSubtitlte, boolean selected, boolean hideRemove) {
        titleText.setText(pTitle);
        subtitleText.setText(pSubtitlte);
        // Both icons are reset to VISIBLE first, so the branches below only need to hide them.
        selectedIcon.setVisibility(View.VISIBLE);
        removeIcon.setVisibility(View.VISIBLE);
        // When selected, the selection icon is hidden and the checked background with wheat text
        // is used; when unselected, the icon stays and the normal background with grey text is
        // used.
        if (selected) {
            selectedIcon.setVisibility(View.INVISIBLE);
            bgView.setBackgroundResource(R.drawable.iphoneback_checked);
            // Colors come from the application instance's resources, not from the view's own
            // context.
            titleText.setTextColor(WgcApp.getInstance().getResources().getColor(R.color.wheat));
            subtitleText.setTextColor(WgcApp.getInstance().getResources().getColor(R.color.wheat));
        } else {
            bgView.setBackgroundResource(R.drawable.iphoneback_normal);
            titleText.setTextColor(WgcApp.getInstance().getResources().getColor(R.color.grey));
            subtitleText.setTextColor(WgcApp.getInstance().getResources().getColor(R.color.grey));
        }

        // Applied after the reset, so hideRemove true leaves the remove icon invisible but still
        // taking up its space.
        if (hideRemove) {
            removeIcon.setVisibility(View.INVISIBLE);
        }
    }
}
