/*
 * Any click opens customer service through MiscUtil.openClientService, passing the order screen as
 * the context.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import com.lorsatro.diy.util.MiscUtil;

class MyOrderClickListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.openClientService(activity);
    }

}
