package cn.cylaria.shop.adapter;

import android.graphics.Bitmap;
import android.view.View;

import cn.cylaria.app.R;

/**
 * Load callbacks for one row's picture. They show or hide that row's cheapload view.
 */
class ImageLoadListener implements com.f.a.b.f.a_2 {
	private final View itemView;
	final CheapGoodsAdapter adapter;
	ImageLoadListener(CheapGoodsAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	@Override
	public void a(String imageUri, View view) {}

	/**
	 * On success cheapload is hidden, except while placeholders are showing. A null URI makes it
	 * visible again.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if(!adapter.showingPlaceholder) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.INVISIBLE);
		}
		if(imageUri == null) {
			itemView.findViewById(R.id.cheapload).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows cheapload only when the row is non-null and contains one.
	 */
	@Override
	public void a(String imageUri, View view, com.f.a.b.a.b failReason) {
		if (itemView != null && itemView.findViewById(R.id.cheapload) != null) {
			((View) itemView.findViewById(R.id.cheapload)).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same check as the failure callback: cheapload is shown only if the row has it.
	 */
	@Override
	public void b(String imageUri, View view) {
		if (itemView != null && itemView.findViewById(R.id.cheapload) != null) {
			((View) itemView.findViewById(R.id.cheapload)).setVisibility(View.VISIBLE);
		}
	}

}
