package cn.cylaria.shop.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.dg.api.javabeans.SearchTypeData;

/**
 * Opens the search type's app link (wgc://...) when some activity resolves it; otherwise the click
 * does nothing.
 */
class SearchTypeClickListener implements View.OnClickListener {
	final SearchTypeAdapter adapter;
	private final SearchTypeData type;

	SearchTypeClickListener(SearchTypeAdapter adapter, SearchTypeData type) {
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setData(Uri.parse(type.getUrl()));
		if (adapter.context.getPackageManager().resolveActivity(intent, 0) != null) {
			adapter.context.startActivity(intent);
		}
	}
}
