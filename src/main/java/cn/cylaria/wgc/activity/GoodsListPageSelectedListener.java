/*
 * Given an index p through a(int), points the FragmentScates at p to the cid and sku of cates
 * entry p, together with the list's modelId.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.shop.fragment.FragmentScates;

/** 页签滚动 */
class GoodsListPageSelectedListener implements com.viewpagerindicator.h {

    /** 商品列表 */
    final GoodsListActivity activity;

    GoodsListPageSelectedListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * fragments and cates must both hold an entry at p, and the fragment there must be a
     * FragmentScates, or this throws.
     */
    @Override
    public void a(int p) {
        ((FragmentScates) activity.fragments.get(p)).setCategory(activity.modelId, activity.cates.get(p).getCid(),
                activity.cates.get(p).getSku());
    }
}
