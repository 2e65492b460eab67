/*
 * Tells the fragment at a given tab position which model and category it should show.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.shop.fragment.FragmentScates;

class ModelGoodsListPageListener implements com.viewpagerindicator.h {

    final ModelGoodsListActivity activity;

    ModelGoodsListPageListener(ModelGoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * fragments and catesList are read at the same index, so both lists must stay aligned in
     * length and order.
     */
    @Override
    public void a(int position) {
        ((FragmentScates) activity.fragments.get(position)).setCategory(activity.modelId, activity.catesList.get(position).getCid(), activity.catesList.get(position).getSku());
    }

}
