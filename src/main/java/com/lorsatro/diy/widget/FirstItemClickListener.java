/*
 * Click handler for the left item of a two-item SalesGoodsLayout; it opens that item's url through
 * the layout's openUrl.
 */
package com.lorsatro.diy.widget;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Imgs;

class FirstItemClickListener implements View.OnClickListener{
	
	final SalesGoodsLayout layout;
	
	private final Imgs item;
	
	FirstItemClickListener(SalesGoodsLayout layout, Imgs item){
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		layout.openUrl(item.getUrl());	
	}
	
}
