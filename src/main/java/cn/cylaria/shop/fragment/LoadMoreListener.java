package cn.cylaria.shop.fragment;

import android.view.View;

class LoadMoreListener implements com.c.a.a.a.q {

    private final FragmentScates fragment;

    LoadMoreListener(FragmentScates fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // An offset of 0 is left alone; PullRefreshListener2 sets it to 0 before its own reload. A
        // load still running or no further pages also skip the request.
        if (fragment.offset != 0 && fragment.hasMore && !fragment.loading) {
            fragment.listView.getRefreshableView().setFooterViewVisible(View.VISIBLE);
            fragment.loadGoods(false);
        }
    }
}
