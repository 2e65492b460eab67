/*
 * Works like the gallery click handler, but for SinglePicPagerAdapter: the picture's getUrl() is
 * parsed into a data-only intent, which is started through the gallery context only if some
 * activity can handle it.
 */
package cn.cylaria.shop.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.dg.api.javabeans.FocusPic;

class SinglePicClickListener implements View.OnClickListener {
  private final FocusPic pic;
final SinglePicPagerAdapter adapter;
	SinglePicClickListener(
		SinglePicPagerAdapter adapter, FocusPic pic)
	 	{
		this.adapter=adapter;

		this.pic=pic;
	}
	@Override
	public void onClick(View view){
		  
		Uri uri = Uri.parse(pic.getUrl());
		Intent intent = new Intent();
		intent.setData(uri);
		if (this.adapter.gallery.context.getPackageManager().resolveActivity(intent, 0) != null) {
			this.adapter.gallery.context.startActivity(intent);
			return;
		}
	
 
	}
}
