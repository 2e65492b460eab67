package cn.cylaria.shop.fragment;

import android.view.View;
import android.widget.ScrollView;

import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.QualityAssuranceActivity;
import cn.cylaria.wgc.activity.SearchAcitvity;

/**
 * Click handler for FragmentHomePage, switching on raw view ids.
 */
class HomePageClickListener implements View.OnClickListener {
	final FragmentHomePage owner;

	HomePageClickListener(FragmentHomePage ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131230905:
			((ScrollView) owner.scrollView.getRefreshableView()).scrollTo(0, 0);
			owner.promoButton1.setVisibility(View.GONE);
			owner.promoButton2.setVisibility(View.GONE);
			break;
		case 2131231137:
			((MainActivity) owner.getHostActivity()).initDefaultTab();
			break;
		case 2131231139:
			owner.openActivity(owner.getHostActivity(), SearchAcitvity.class);
			break;
		case 2131231150:
		case 2131231151:
			// Either of these ids toggles the panel, and panelOpen picks the direction.
			if (owner.panelOpen) {
				owner.slideOutPanel();
			} else {
				owner.slideInPanel();
			}
			break;
		case 2131231155:
			owner.openActivity(owner.getHostActivity(), QualityAssuranceActivity.class);
			break;
		case 2131231160:
		case 2131231161:
			if (owner.panelOpen) {
				owner.slideOutPanel();
			}
			break;
		case 2131231163:
			if (owner.panelOpen) {
				owner.slideOutPanel();
			}
			break;
		case 2131231377:
			// Restores mode BOTH, hides the empty view and reloads from offset 0.
			owner.scrollView.setMode(com.handmark.pulltorefresh.library.h.BOTH);
			owner.emptyView.setVisibility(View.GONE);
			owner.pageOffset = 0;
			owner.loadData();
			break;
		}
	}
}
