/*
 * Shows one paid order as a card with order number, paid time, price, a status label and one row
 * per product, followed by a 10dp divider. bindOrder fills the card from an OrderQueryData and can
 * be called again with another order, reusing pooled product rows. Click listeners in this package
 * read the package-private fields (orderData, handler, listener, statusText and the upload and
 * send views) at click time, so they act on whichever order was bound last. The send button posts
 * to the handler given to setHandler, and each row's express button opens the express detail
 * activity.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.Callback;
import com.lorsatro.diy.ExpressDetailActivity;
import com.lorsatro.diy.R;
import com.lorsatro.diy.util.DisplayUtil;

import java.util.LinkedList;

public class ExpressOrderView extends LinearLayout {

    Context context;
    TextView sendButton;
    View uploadArea;

    private TextView orderNumberText;
    private TextView copyButton;
    private TextView paidTimeText;
    private LinearLayout productContainer;
    private TextView priceText;

    /**
     * Rows detached by the previous bindOrder; offer and poll make it first-in first-out, and
     * pooled rows are used before new ones are created.
     */
    private LinkedList<OrderProductItemView2> recycledItems;
    private String stateMessage = null;
    private OrderProductList lastProduct;
    OrderQueryData orderData;

    TextView statusText;
    ProgressBar progressBar;
    Handler handler;

    Callback listener;

    public ExpressOrderView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Passes the order from the last bindOrder call as the "order_data" extra and starts the
     * activity from this view's context.
     */
    final void openExpressDetail() {
        Intent intent = new Intent(context, ExpressDetailActivity.class);
        intent.putExtra("order_data", orderData);
        context.startActivity(intent);
    }

    private void initViews(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        // Inflated with no parent, so the XML root's layout params are dropped and the addView
        // below supplies MATCH_PARENT by WRAP_CONTENT instead.
        View container = LayoutInflater.from(context).inflate(R.layout.diy_paid_view_2, null);

        orderNumberText = (TextView) container.findViewById(R.id.order_number_text);
        paidTimeText = (TextView) container.findViewById(R.id.purchase_date_text);
        copyButton = (TextView) container.findViewById(R.id.purchase_date_copy_button);
        productContainer = (LinearLayout) container.findViewById(R.id.product_container);
        statusText = (TextView) container.findViewById(R.id.profile_status_text);
        progressBar = (ProgressBar) container.findViewById(R.id.progress_bar);

        priceText = (TextView)container.findViewById(R.id.price_text);
        sendButton = (TextView) container.findViewById(R.id.profile_text_to_send);
        uploadArea = container.findViewById(R.id.upload_text_area);
        recycledItems = new LinkedList<OrderProductItemView2>();

        // Attached once here, whereas bindOrder attaches the send and copy listeners again for
        // each order.
        uploadArea.setOnClickListener(new OrderUploadClickListener2(this));

        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView divider = new ImageView(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.crop_transparent_bg));
        // A 10dp-high ImageView filled with the background color serves as the gap below the card.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(10)));
    }

    public void bindOrder(OrderQueryData data, Callback listener) {
        this.listener = listener;
        orderData = data;

        // The same label goes on every product row's express button: SHIPPING and NOTFOUND have
        // their own strings, and any other state, null included, gets the pending string.
        if("SHIPPING".equals(data.getState()))
            stateMessage = getContext().getString(R.string.express_status_shipping);
        else if("NOTFOUND".equals(data.getState()))
            stateMessage = getContext().getString(R.string.express_status_not_found);
        else
            stateMessage = getContext().getString(R.string.express_status_pending);

        sendButton.setOnClickListener(new OrderSendClickListener(this));

        // With currency "USD" and price "9.90" the price reads "USD 9.90"; with a null or empty
        // currency only "9.90" is shown.
        orderNumberText.setText(context.getString(R.string.number_with_parameters1, data.getOrder_no()));
        priceText.setText(TextUtils.isEmpty(data.getCurrency()) ? data.getPrice()
                : data.getCurrency() + " " + data.getPrice());

        String time = data.getPaid_time();

        // orders without an address cannot copy their number
        if(orderData.getAddress_id()==-1){
            copyButton.setVisibility(View.GONE);
        }else{
            copyButton.setVisibility(View.VISIBLE);
            copyButton.setOnClickListener(new OrderNumberCopyListener(this));
        }

        // An empty or null time sets empty text, so the previous order's time does not linger on a
        // reused card.
        if(!TextUtils.isEmpty(time))
            paidTimeText.setText(time);
        else
            paidTimeText.setText("");

        // recycle the existing item views
        int i = 0;
        // Every current row goes to the pool before removeAllViews. The cast is unchecked, so the
        // container must hold only OrderProductItemView2 children.
        while (i < productContainer.getChildCount()) {
            recycledItems.offer((OrderProductItemView2) productContainer.getChildAt(i));
            i++;
        }
        productContainer.removeAllViews();

        OrderProductItemView2 itemView;
        String thumbnail, title, desc;
        // Rebinding from 3 products to 2 reuses two pooled rows and leaves the third in the pool
        // for a later bind.
        for (OrderProductList product : data.getProduct_list()) {
            itemView = recycledItems.poll();
            if(itemView == null) {
                itemView = new OrderProductItemView2(context);
            }
            title = product.getModel_name();
            // For item_desc "Case", num 2, unit price "5" and currency "USD" the line reads "Case
            // X2 USD 5".
            desc = product.getItem_desc()
                    + " X" + product.getNum() + " "
                    +(TextUtils.isEmpty(data.getCurrency()) ? product.getUnit_price()
                    : data.getCurrency() + " " + product.getUnit_price());

            // Fresh callbacks replace the ones from a reused row's earlier product, so tapping its
            // thumbnail previews this product's image.
            itemView.setExpressClickListener(new ExpressClickForwarder(this));
            itemView.setDiyImageClickListener(new DiyImageClickForwarder(this, product));
            thumbnail = product.getThumbnail();
            itemView.bind(thumbnail, title, desc, stateMessage);
            lastProduct = product;
            productContainer.addView(itemView);
        }
    }

    /**
     * The send button posts message 100 to this handler; while it is null, send taps do nothing.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
