package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.DialogClickListener;

class SystemSettingDialogListener implements DialogClickListener
{
    final SystemSettingActivity activity;

    SystemSettingDialogListener(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View clickView)
    {
        // The dialog closes for any button. Only the confirm button actually clears the cache.
        activity.clearCacheDialog.dismiss();
        switch (clickView.getId())
        {
            case R.id.btn_alert_confirm:
                activity.clearCache();
                break;
        }
    }

}
