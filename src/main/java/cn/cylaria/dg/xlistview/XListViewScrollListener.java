/*
 * Scroll listener that XListView also notifies during header drags and header or footer
 * animations.
 */
package cn.cylaria.dg.xlistview;

import android.view.View;
import android.widget.AbsListView;

public interface XListViewScrollListener extends AbsListView.OnScrollListener {
	void onViewScrolled(View view);
}
