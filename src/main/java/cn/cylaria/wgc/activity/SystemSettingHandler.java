/*
 * Receives the result of clearing the cache, closes the loading dialog if it is open, and shows a
 * toast. what 0 means the clear failed, and what 1 means it succeeded.
 */
package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class SystemSettingHandler extends Handler
{
    final SystemSettingActivity activity;

    SystemSettingHandler(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        // The dialog is closed for every message, including codes other than 0 and 1, which show
        // no toast.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.dismiss();
        }

        switch (msg.what)
        {
            case 0:
                ToastUtil.showToast(activity, R.string.toast_error_clear_failed);
                break;
            case 1:
                ToastUtil.showToast(activity, R.string.toast_info_clear_success);
                break;
        }
    }
}
