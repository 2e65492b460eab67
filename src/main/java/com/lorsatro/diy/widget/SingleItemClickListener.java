package com.lorsatro.diy.widget;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Imgs;

/**
 * Used when only one item is bound. It opens that item's url through the layout.
 */
class SingleItemClickListener implements View.OnClickListener{
	
	final SalesGoodsLayout layout;
	
	private final Imgs item;
	
	SingleItemClickListener(SalesGoodsLayout layout, Imgs item){
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		layout.openUrl(item.getUrl());	
	}
	
}
