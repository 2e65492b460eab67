/*
 * Adapter that binds each order query record to an ExpressOrderView, giving the row the shared
 * handler and a callback.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.Callback;
import com.lorsatro.diy.components.widget.ExpressOrderView;

public class OrderQueryConfigAdapter extends BaseListAdapter<OrderQueryData> {
	
	private Callback config;
	
	public OrderQueryConfigAdapter(Context con, Handler handler) {
		super(con, handler);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views must be ExpressOrderView instances, or this cast throws.
		ExpressOrderView expressOrderView = (ExpressOrderView) convertView;
		if (expressOrderView == null) {
			expressOrderView = new ExpressOrderView(context);
		}
		
		OrderQueryData data = getItem(position);
		// The handler is set again on every call, for new and recycled views alike.
		expressOrderView.setHandler(handler);
		expressOrderView.bindOrder(data, config);
		return expressOrderView;
	}
}
