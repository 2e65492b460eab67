/*
 * Passes a tap on the footer to the list view held by FragmentScates, calling b() on its
 * refreshable view.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    private final FragmentScates fragment;

    FooterClickListener(FragmentScates fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listView.getRefreshableView().b();
    }
}
