/*
 * Order row built on the orderpaidlist_item layout with a 10dp divider below it. setData shows the
 * order number, a state label, the total price and one ProductItemView per product. Tapping the
 * view found by the group-name id copies the order id. Prices get the order's currency as a prefix
 * when that currency is non-empty.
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
import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.util.DisplayUtil;

public class OrderStateView extends LinearLayout {
    /**
     * Package-visible so OrderIdClickListener can read the context and the bound order.
     */
    Context context;
    OrderQueryData order;

    private TextView orderNoText;
    private TextView detailButton;
    private LinearLayout productContainer;
    private TextView priceText;
    private TextView stateText;

    public OrderStateView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);

        View itemView = LayoutInflater.from(context).inflate(
                R.layout.orderpaidlist_item, null);

        orderNoText = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_number);
        // Found by the group-name id, but wired in setData to copy the order id.
        detailButton = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_groupname);
        productContainer = (LinearLayout) itemView
                .findViewById(R.id.orderpaidlist_item_products);
        priceText = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_totalprice);
        // The view under the upload-button id is used here only as a text label for the order
        // state.
        stateText = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_uploadbutton);

        addView(itemView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView line = new ImageView(context);
        line.setBackgroundColor(context.getResources().getColor(
                R.color.lightgrey));
        addView(line, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(10)));
    }

    public void setData(final OrderQueryData order) {
        this.order = order;

        // A new listener on each bind reads the order field at click time, so it always copies the
        // id of the order bound most recently.
        detailButton.setOnClickListener(new OrderIdClickListener(this));
        // CREATED maps to mine_order_state2 and SHIPPING to mine_order_state3; every other state,
        // including unknown ones, maps to mine_order_state1.
        if(order.getState().equals("CREATED")){
            stateText.setText(context.getString(R.string.mine_order_state2));
        }else if(order.getState().equals("SHIPPING")){
            stateText.setText(context.getString(R.string.mine_order_state3));
        }else{
            stateText.setText(context.getString(R.string.mine_order_state1));
        }
        orderNoText.setText(context.getString(R.string.numberformat, order
                .getOrder_no()));
        // Example: currency "USD" and price "12.00" give "USD 12.00", while an empty currency
        // leaves "12.00".
        priceText.setText(TextUtils.isEmpty(order.getCurrency()) ? order
                .getPrice() : new StringBuilder().append(order.getCurrency())
                .append(" ").append(order.getPrice()).toString());

        // Cleared so a reused row does not keep old products.
        productContainer.removeAllViews();
        // Each product gets a fresh ProductItemView with the same currency prefix on its unit
        // price and a quantity such as "X2" for two items.
        for (OrderProductList product : order.getProduct_list()) {
            ProductItemView itemProduct = new ProductItemView(context);
            itemProduct.bindUrl(
                    product.getThumbnail(),
                    product.getModel_name(),
                    product.getItem_desc(),
                    TextUtils.isEmpty(order.getCurrency()) ? product
                            .getUnit_price() : new StringBuilder().append(
                            order.getCurrency()).append(" ").append(
                            product.getUnit_price()).toString(), "X"
                            + product.getNum());

            productContainer.addView(itemProduct);
        }
    }
}
