/*
 * Opens the screen for a special list entry when its image is tapped. Type 1, 2 or 3 picks the
 * activity, and any other type falls back to the same activity as type 1. Title, id, picture and
 * URL travel as intent extras.
 */
package cn.cylaria.shop.adapter;

import android.content.Intent;
import android.view.View;

import cn.cylaria.wgc.activity.SpecialContentActivity;
import cn.cylaria.wgc.activity.TidalBenefitsActivity;
import cn.cylaria.wgc.activity.TidalfoundActivity;
import cn.cylaria.dg.api.javabeans.SpecialListData;

class SpecialItemClickListener implements View.OnClickListener {
	final SpecialListAdapter adapter;
	private final SpecialListData specialData;
	SpecialItemClickListener(SpecialListAdapter adapter, SpecialListData special) {
		this.adapter = adapter;
		this.specialData = special;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if(specialData.getType() == 1) {
			intent = new Intent(adapter.context, SpecialContentActivity.class);
		} else if( specialData.getType() == 2) {
			intent = new Intent(adapter.context, TidalfoundActivity.class);
		} else if( specialData.getType() ==3 ){
			intent = new Intent(adapter.context, TidalBenefitsActivity.class);
		} else {
			intent = new Intent(adapter.context, SpecialContentActivity.class);
		}
		// The extra keys "title", "specialId", "special_pic" and "special_url" must match what the
		// target activities read.
		intent.putExtra("title", specialData.getTitle());
		intent.putExtra("specialId", specialData.getSpecial_id());
		intent.putExtra("special_pic", specialData.getDefault_pic());
		intent.putExtra("special_url", specialData.getUrl());
		// Started from the adapter's context, which is package-visible for this use.
		adapter.context.startActivity(intent);
	}
}
