package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.view.View;

import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.SearchAcitvity;

/**
 * Click handler for FragmentExclusiveDiscount, switching on raw view ids.
 */
class ExclusiveDiscountClickListener implements View.OnClickListener {
	final FragmentExclusiveDiscount owner;

	ExclusiveDiscountClickListener(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131231137:
			((MainActivity) owner.getHostActivity()).initDefaultTab();
			break;
		case 2131231139:
			Intent intent = new Intent(owner.getHostActivity(), SearchAcitvity.class);
			owner.getHostActivity().startActivity(intent);
			break;
		case 2131231142:
		case 2131231143:
			// Either of these ids toggles the filter panel, and panelOpen picks the direction.
			if (owner.panelOpen) {
				owner.hidePanel();
			} else {
				owner.showPanel();
			}
			break;
		// These ids only close an open panel and never open it.
		case 2131231160:
		case 2131231161:
			if (owner.panelOpen) {
				owner.hidePanel();
			}
			break;
		case 2131231163:
			if (owner.panelOpen) {
				owner.hidePanel();
			}
			break;
		case 2131231377:
			owner.loadTags();
			break;
		}
	}
}
