package com.lorsatro.diy;

import android.view.View;
import android.widget.Toast;

import com.lorsatro.diy.util.MiscUtil;

class ExpressCopyClickListener implements View.OnClickListener {
    final ExpressDetailActivity activity;

    ExpressCopyClickListener(ExpressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MiscUtil.copyToClipboard(this.activity.trackingNo);
        // The toast is shown right after copyToClipboard returns; the copied text is trackingNo.
        Toast.makeText(activity, R.string.msg_order_sn_copied, Toast.LENGTH_SHORT).show();
    }
}
