/*
 * Holds the prize detail activity but passes every message straight to Handler's default handling,
 * so it acts on none of them.
 */
package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.os.Message;

class PrizeDetailHandler extends Handler {

    final PrizeDetailActivity activity;

    PrizeDetailHandler(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
