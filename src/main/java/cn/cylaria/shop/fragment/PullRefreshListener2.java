/*
 * When the user pulls to refresh, it resets the FragmentScates paging offset to 0 and then calls
 * loadGoods(true).
 */
package cn.cylaria.shop.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<com.c.a.a.a.e> {

    private final FragmentScates fragment;

    PullRefreshListener2(FragmentScates fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<com.c.a.a.a.e> refreshView) {
        fragment.offset = 0;
        fragment.loadGoods(true);
    }
}
