/*
 * Row for an order in the unpaid list, built on orderunpaidlist_item with a 10dp divider.
 * setHandler supplies the target for the pay (100) and upload (101) messages. setData wires the
 * copy, pay, upload and per-product preview listeners, decides whether the upload button shows,
 * and rebuilds the product list. A failure in one product is logged and only that product is
 * skipped, so the rest of the row still renders.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.util.DebugLog;

import com.lorsatro.diy.order.OrderHandler;
import com.lorsatro.diy.util.DisplayUtil;

import java.io.File;

public class OrderView extends LinearLayout {
    /**
     * Package-visible fields are read by the click listeners; order is replaced only when setData
     * accepts its input.
     */
    Context context;
    Handler handler;
    OrderQueryData order;

    private TextView orderNumberText;
    private TextView groupNameButton;
    private LinearLayout productContainer;
    private TextView priceText;
    private TextView payButton;
    private TextView uploadButton;

    public OrderView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        View itemView = LayoutInflater.from(context).inflate(
                R.layout.orderunpaidlist_item, null);
        orderNumberText = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_number);
        groupNameButton = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_groupname);
        productContainer = (LinearLayout) itemView
                .findViewById(R.id.orderpaidlist_item_products);
        priceText = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_totalprice);
        payButton = (TextView) itemView
                .findViewById(R.id.orderpaidlist_item_paybutton);
        uploadButton = (TextView) itemView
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

    /**
     * True as soon as any product has state 0. A product whose state cannot be read is logged and
     * skipped, and a null order or product list gives false.
     */
    private boolean hasUnpaidProduct(OrderQueryData order)
    {
    	boolean result = false;
    	
    	if(order == null || order.getProduct_list()==null)
    	{
    		return result;
    	}
    	
    	for (int i=0; i<order.getProduct_list().size();i++)
    	{
    		try
    		{
    			int state = order.getProduct_list().get(i).getState();
        		if(state == 0)
        		{
        			result = true;
        			break;
        		}
    		}
    		catch(Exception e)
    		{
    			DebugLog.error("未支付订单列表isNeedUpload异常！");
    		}
    	}
    	
    	return result;
    }
    
    public void setData(final OrderQueryData order) {
    	
    	// On invalid input the row returns early and keeps the order and views it was showing
    	// before.
    	if(order == null || order.getProduct_list()==null)
    	{
    		DebugLog.error("未支付订单列表显示异常(OrderQueryData为空)！");
    		return;
    	}
    	
        this.order = order;

        groupNameButton.setOnClickListener(new OrderGroupNameClickListener(this));

        payButton.setOnClickListener(new OrderPayClickListener(this));

        // When some product has state 0, the upload button shows only if the order's local folder
        // exists: for order id "A1" the path is getStorageDir("order") + "/A1/0/". Otherwise the
        // button is always visible.
        if(hasUnpaidProduct(this.order))
        {
        	String draftPath = OrderHandler.getStorageDir("order") + "/" + this.order.getOrder_id() + "/" + 0 + "/";
        	File rawPath = new File(draftPath);
			if (!rawPath.exists()) {
				// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
				// shift.
				uploadButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				uploadButton.setVisibility(View.VISIBLE);
			}
        }
        else
        {
        	uploadButton.setVisibility(View.VISIBLE);
        }
        
        uploadButton.setOnClickListener(new OrderUploadClickListener(this));

        orderNumberText.setText(context.getString(R.string.numberformat, order
                .getOrder_no()));
        priceText
                .setText(TextUtils.isEmpty(order.getCurrency()) ? order
                        .getPrice() : new StringBuilder()
                        .append(order.getCurrency()).append(" ")
                        .append(order.getPrice()).toString());

        // Cleared first so a reused row shows only this order's products.
        productContainer.removeAllViews();
        for (OrderProductList product : order.getProduct_list()) {
        	try
        	{
        		ProductItemView itemProduct = new ProductItemView(context);
                // Kept final and passed to the listener so each product previews its own image.
                final String thumbnail = product.getThumbnail();
                itemProduct.bindUrl(
                        thumbnail,
                        product.getModel_name(),
                        product.getItem_desc(),
                        TextUtils.isEmpty(order.getCurrency()) ? product
                                .getUnit_price() : new StringBuilder().append(
                                order.getCurrency()).append(" ").append(
                                product.getUnit_price()).toString(), "X"
                                + product.getNum());

                itemProduct.setOnClickListener(new OrderProductClickListener(this, thumbnail));

                productContainer.addView(itemProduct);
        	}catch(Exception e)
        	{
        		DebugLog.error("未支付订单列表显示异常！");
        	}
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
