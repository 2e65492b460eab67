/*
 * Close button for the goods list: raises the shared AppFlags.goodsListClosed flag, then finishes
 * the activity.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppFlags;

/** 返回上层 */
class GoodsListCloseListener implements View.OnClickListener {

    /** 商品列表 */
    final GoodsListActivity activity;

    GoodsListCloseListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish, so the flag is already true while the screen closes.
        AppFlags.goodsListClosed = true;
        activity.finish();
    }
}
