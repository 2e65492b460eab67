/*
 * Dispatches clicks from the exclusive-discount screen by view id: return to the default tab, open
 * search, toggle or close the category panel, or retry loading tags.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.SearchAcitvity;

class ExclusiveDiscountClickListener implements View.OnClickListener {
	final FragmentExclusiveDiscount owner;

	ExclusiveDiscountClickListener(FragmentExclusiveDiscount ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lay_sign_main:
			((MainActivity) owner.getHostActivity()).initDefaultTab();
			break;
		case R.id.tx_serarch:
			Intent intent = new Intent(owner.getHostActivity(), SearchAcitvity.class);
			owner.getHostActivity().startActivity(intent);
			break;
		// The row and its icon both toggle the panel according to owner.panelOpen.
		case R.id.rel_showlist_brand_discount:
		case R.id.iv_showlist_brand_discount:
			if (owner.panelOpen) {
				owner.hidePanel();
			} else {
				owner.showPanel();
			}
			break;
		// The arrow and the touch overlay only close the panel, and do nothing while it is already
		// closed.
		case R.id.rel_arrow_up_homepage:
		case R.id.iv_arrow_up_homepage:
			if (owner.panelOpen) {
				owner.hidePanel();
			}
			break;
		case R.id.v_touch_homepage:
			if (owner.panelOpen) {
				owner.hidePanel();
			}
			break;
		case R.id.re_loading_btn:
			owner.loadTags();
			break;
		}
	}
}
