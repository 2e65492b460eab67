/*
 * Row for one product in an order's detail. The constructor inflates orderdetail_item and prepares
 * the image options once. setData fills in the model name, the labeled price and quantity, the
 * description and a thumbnail loaded through the shared ImageLoader.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.OrderProductList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 订单产品条目
 */
public class OrderProductItemView extends LinearLayout {
    private View itemView;
    private ImageView thumbnailView;
    private TextView modelNameText;
    private TextView priceText;
    private TextView quantityText;
    private TextView descText;

    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public OrderProductItemView(Context context) {
        super(context);
        // Passing this as the parent with attachToRoot false gives the layout params from the
        // layout's root, and addView below attaches it.
        itemView = LayoutInflater.from(context).inflate(
                R.layout.orderdetail_item, this, false);

        thumbnailView = (ImageView) itemView
                .findViewById(R.id.orderdetail_item_thumbnail);
        modelNameText = (TextView) itemView.findViewById(R.id.orderdetail_item_modelname);
        priceText = (TextView) itemView.findViewById(R.id.orderdetail_item_price);
        quantityText = (TextView) itemView.findViewById(R.id.orderdetail_item_quantity);
        descText = (TextView) itemView
                .findViewById(R.id.orderdetail_item_desc);

        // Images are cached in memory and on disk; the placeholder is shown for an empty URI or a
        // failed load.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.placeholder_image)
                .showImageOnFail(R.drawable.placeholder_image).build();

        addView(itemView);
    }

    public void setData(OrderProductList product) {
        modelNameText.setText(product.getModel_name());
        priceText.setText("价格：" + product.getUnit_price());
        quantityText.setText("数量：" + product.getNum());
        descText.setText(product.getItem_desc());
        // An empty thumbnail skips displayImage entirely, so no placeholder is applied and the
        // view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(product.getThumbnail())) {
            imageLoader.displayImage(product.getThumbnail(),
                    thumbnailView, displayOptions);
        }
    }
}
