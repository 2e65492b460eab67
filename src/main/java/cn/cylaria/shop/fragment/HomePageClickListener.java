/*
 * Dispatches home page clicks by view id: scroll to top, return to the default tab, open search or
 * quality assurance, slide the panel, or retry loading.
 */
package cn.cylaria.shop.fragment;

import android.view.View;
import android.widget.ScrollView;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.wgc.activity.QualityAssuranceActivity;
import cn.cylaria.wgc.activity.SearchAcitvity;

class HomePageClickListener implements View.OnClickListener {
	final FragmentHomePage owner;

	HomePageClickListener(FragmentHomePage ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Scrolling back to the top also hides both promo buttons.
		case R.id.btn_totop:
			((ScrollView) owner.scrollView.getRefreshableView()).scrollTo(0, 0);
			owner.promoButton1.setVisibility(View.GONE);
			owner.promoButton2.setVisibility(View.GONE);
			break;
		case R.id.lay_sign_main:
			((MainActivity) owner.getHostActivity()).initDefaultTab();
			break;
		case R.id.tx_serarch:
			owner.openActivity(owner.getHostActivity(), SearchAcitvity.class);
			break;
		// The row and its icon toggle the panel; the arrow and the touch overlay below only slide
		// it out.
		case R.id.rel_showlist_homepage:
		case R.id.iv_showlist:
			if (owner.panelOpen) {
				owner.slideOutPanel();
			} else {
				owner.slideInPanel();
			}
			break;
		case R.id.btn_tobao:
			owner.openActivity(owner.getHostActivity(), QualityAssuranceActivity.class);
			break;
		case R.id.rel_arrow_up_homepage:
		case R.id.iv_arrow_up_homepage:
			if (owner.panelOpen) {
				owner.slideOutPanel();
			}
			break;
		case R.id.v_touch_homepage:
			if (owner.panelOpen) {
				owner.slideOutPanel();
			}
			break;
		// Retry re-enables pulling in both directions, hides the empty view and reloads from page
		// offset 0.
		case R.id.re_loading_btn:
			owner.scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			owner.emptyView.setVisibility(View.GONE);
			owner.pageOffset = 0;
			owner.loadData();
			break;
		}
	}
}
