/*
 * Routes taps on the settings rows by view id. The cache row shows the clear-cache dialog, the
 * update row requests the latest version, and the feedback row opens BindShareActivity. Other ids
 * are ignored.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;

class SystemSettingClickListener implements android.view.View.OnClickListener
{
    final SystemSettingActivity activity;

    SystemSettingClickListener(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.cache_item:
                activity.showClearCacheDialog();
                break;
            case R.id.update_item:
                activity.requestLatestVersion();
                break;
            case R.id.feedback_item:
                activity.openActivity(BindShareActivity.class);
                break;
        }
    }
}
