/*
 * Click handler for one brand row: opens the brand's URL in whatever activity can view it, and
 * does nothing when the URL is empty.
 */
package cn.cylaria.shop.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.cylaria.dg.api.javabeans.BrandListData;

class BrandClickListener implements View.OnClickListener {
	final BrandListAdapter owner;
	private final BrandListData brand;
	
	BrandClickListener(BrandListAdapter adapter, BrandListData b){
		owner = adapter;
		brand = b;
	}

	@Override
	public void onClick(View v) {
		if(!TextUtils.isEmpty(brand.getUrl())){
			Uri uri = Uri.parse(brand.getUrl());
		    Intent intent = new Intent();  
		    intent.setData(uri);
		    // Starting only when an activity resolves avoids the ActivityNotFoundException that
		    // startActivity throws for a URI nothing can handle.
		    if (owner.context.getPackageManager().resolveActivity(intent, 0) != null) {  
		    	owner.context.startActivity(intent);  
		    } 
		}
		
	}
}
