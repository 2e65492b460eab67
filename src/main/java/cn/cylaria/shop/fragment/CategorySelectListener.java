/*
 * Reacts to a tab chosen on the top indicator by syncing selectedCategory and the dropdown
 * adapter's highlight. When categories are loaded, it also switches categoryId to that category's
 * cid and reloads brands from offset 0. Choosing the current index again does nothing.
 */
package cn.cylaria.shop.fragment;

import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.Cates;

import com.lorsatro.diy.widget.OnIndicatorSelectedListener;

class CategorySelectListener implements OnIndicatorSelectedListener {
	final FragmentExclusiveDiscount owner;

	CategorySelectListener(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onIndicatorSelected(int index) {
		if (index != owner.selectedCategory) {
			MainActivity activity = (MainActivity) owner.getHostActivity();
			owner.topIndicator.selectTab(activity, index);
			owner.selectedCategory = index;
			if (owner.categoryAdapter != null) {
				owner.categoryAdapter.setSelectedIndex(index);
			}
			// Without loaded categories the index is still recorded, but no load starts.
			if (owner.categories != null && owner.categories.size() > 0) {
				owner.categoryId = Integer.parseInt(((Cates) owner.categories.get(index))
						.getCid());
				owner.offset = 0;
				owner.loadBrands(true);
			}
		}
	}
}
