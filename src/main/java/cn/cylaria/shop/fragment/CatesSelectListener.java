/*
 * Reacts to a tab being picked on the home page's top indicator. It selects that tab, stores the
 * index in indicatorIndex and, for tabs after the first, opens the matching category's URL.
 */
package cn.cylaria.shop.fragment;

import android.text.TextUtils;

import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.Cates;
import com.lorsatro.diy.widget.OnIndicatorSelectedListener;

class CatesSelectListener implements OnIndicatorSelectedListener {
	final FragmentHomePage page;

	CatesSelectListener(FragmentHomePage fragmenthomepage) {
		page = fragmenthomepage;
	}

	@Override
	public void onIndicatorSelected(int position) {
		MainActivity activity = (MainActivity) page.getActivity();
		page.topIndicator.selectTab(activity, position);
		page.indicatorIndex = position;
		// The URL is skipped when the category list is null or empty, when position is 0, or when
		// the URL is empty.
		if (page.categories != null && page.categories.size() > 0 && position != 0) {
			Cates cate = (Cates) page.categories.get(position);
			if (!TextUtils.isEmpty(cate.getUrl()))
				page.openUrl(cate.getUrl());
		}
	}
}
