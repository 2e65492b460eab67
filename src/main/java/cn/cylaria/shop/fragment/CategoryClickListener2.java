/*
 * Handles a tap on a category row by closing the panel. Only for a category other than the owner's
 * selectedCategory does it sync the top indicator and the row highlight, read that category's cid
 * into categoryId, reset the offset to 0 and reload brands.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

class CategoryClickListener2 implements View.OnClickListener {
	private final int position;
	final CategoryAdapter2 owner;

	CategoryClickListener2(CategoryAdapter2 ownerx, int position) {
		this.owner = ownerx;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.owner.hidePanel();

		if (position != owner.owner.selectedCategory) {
			owner.owner.topIndicator.selectTab(owner.owner.getHostActivity(), position);
			owner.setSelectedIndex(position);
			owner.notifyDataSetChanged();
			owner.owner.categoryId = Integer.parseInt(((Cates) owner.owner.categories.get(position))
					.getCid());
			owner.owner.offset = 0;
			owner.owner.loadBrands(true);
		}

	}
}
