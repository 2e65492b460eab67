/*
 * Adapter that binds each order query record to an OrderView, passing in the handler given at
 * construction.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.components.widget.OrderView;

public class OrderQueryHandlerAdapter extends BaseListAdapter<OrderQueryData> {
	public OrderQueryHandlerAdapter(Context con, Handler hand) {
		super(con, hand);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views must be OrderView instances, or this cast throws.
		OrderView orderQueryView = (OrderView) convertView;
		if (orderQueryView == null) {
			orderQueryView = new OrderView(context);
		}
		
		// Set before the data on every call, for new and recycled views alike.
		orderQueryView.setHandler(handler);
		OrderQueryData data = getItem(position);
		orderQueryView.setData(data);
		return orderQueryView;
	}
}
