/*
 * Supplies one row per name in the owning discount fragment's categoryNames list, painting the
 * selected row red and the others grey. Each row's text gets a CategoryClickListener2 for its
 * position, so a tap switches category.
 */
package cn.cylaria.shop.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;

class CategoryAdapter2 extends BaseAdapter {
	final FragmentExclusiveDiscount owner;

	CategoryAdapter2(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	/**
	 * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null name list yields zero rows instead of failing.
		return owner.categoryNames != null ? owner.categoryNames.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each listener is
		// always bound to the position it was built for.
		View view = LayoutInflater.from(owner.getHostActivity()).inflate(R.layout.item_wgc_category2, null);

		final TextView categoryName = (TextView) view.findViewById(R.id.tv_category_name);

		categoryName.setText((CharSequence) owner.categoryNames.get(position));

		if (selectedIndex == position) {
			categoryName.setTextColor(Color.parseColor("#ff4338"));
		} else {
			categoryName.setTextColor(Color.parseColor("#808080"));
		}

		categoryName.setOnClickListener(new CategoryClickListener2(this, position));

		return view;
	}
}
