/*
 * Opens a FocusPic's getUrl() link when its gallery image is tapped. It starts an activity only if
 * resolveActivity finds one for the URI, so an unhandled link does nothing instead of throwing.
 */
package cn.cylaria.shop.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.dg.api.javabeans.FocusPic;

class GalleryPicClickListener implements View.OnClickListener {

  private final FocusPic pic;
  final GalleryPagerAdapter adapter;

  GalleryPicClickListener( GalleryPagerAdapter adapter,FocusPic pic)  {
	this.adapter=adapter;
    this.pic = pic;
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
