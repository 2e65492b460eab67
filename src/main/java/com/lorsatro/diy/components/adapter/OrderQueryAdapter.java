/*
 * Adapter that shows order query results, binding each record to an OrderStateView and reusing
 * recycled views.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.components.widget.OrderStateView;

public class OrderQueryAdapter extends BaseListAdapter<OrderQueryData> {
	public OrderQueryAdapter(Context con) {
		super(con);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views must be OrderStateView instances, or this cast throws.
		OrderStateView orderQueryView = (OrderStateView) convertView;
		if (orderQueryView == null) {
			orderQueryView = new OrderStateView(context);
		}
		
		OrderQueryData data = getItem(position);
		orderQueryView.setData(data);
		return orderQueryView;
	}
}
