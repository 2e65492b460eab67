/*
 * WeChat Pay button on PayActivity. Without WeChat installed it only shows a toast; otherwise it
 * sets remark to "wxpay" and calls deleteOrder.
 */
package com.lorsatro.diy;

import android.view.View;

import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;

class WechatPayClickListener implements View.OnClickListener {
    final PayActivity activity;

    WechatPayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isWeChatInstalled(activity.getApplicationContext())) {
            ToastUtil.showToast(activity.getApplication(), R.string.install_wechat);
        } else {
            // As with the other payment buttons, remark is set before the next step runs.
            this.activity.remark = "wxpay";
            this.activity.deleteOrder();
        }
    }
}
