/*
 * Callbacks from XListView: onLoadMore after a header pull, onRefresh on load-more.
 */
package cn.cylaria.dg.xlistview;

public interface XListViewListener {
	void onLoadMore();

	void onRefresh();
}
