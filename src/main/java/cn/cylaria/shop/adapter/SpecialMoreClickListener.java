/*
 * Opens SearchResultActivity for a special block's "more" button, passing the block's keyword, its
 * title as special_more and the AppFlags.specialType value read at click time, not at bind time.
 */
package cn.cylaria.shop.adapter;

import android.content.Intent;
import android.view.View;

import cn.cylaria.wgc.activity.SearchResultActivity;
import cn.cylaria.dg.api.javabeans.SpecialInfoList;
import cn.cylaria.app.AppFlags;

class SpecialMoreClickListener implements View.OnClickListener {
	final SpecialInfoAdapter adapter;
	private final SpecialInfoList specialInfo;

	SpecialMoreClickListener(SpecialInfoAdapter adapter,
			SpecialInfoList entry) {
		this.adapter = adapter;
		this.specialInfo = entry;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context,
				SearchResultActivity.class);
		intent.putExtra("keyword", specialInfo.getKeyword());
		intent.putExtra("special_more",
				specialInfo.getTitle());
		intent.putExtra("special_type",
				AppFlags.specialType);
		adapter.context.startActivity(intent);
	}
}
