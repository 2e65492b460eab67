/*
 * Applies the push switch. The preference is saved as pushOff, the opposite of the switch, and the
 * push service is started when the switch is checked or stopped when it is unchecked.
 */
package cn.cylaria.wgc.activity;

import android.widget.CompoundButton;

import cn.cylaria.app.AppPreferences;

import com.igexin.sdk.PushManager;

class SystemSettingPushCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final SystemSettingActivity activity;

    SystemSettingPushCheckedListener(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        AppPreferences.peekInstance().setPushOff(!isChecked);
        if (isChecked)
        {
            PushManager.getInstance().initialize(activity.getApplicationContext());
        }
        else
        {
            PushManager.getInstance().stopService(activity.getApplicationContext());
        }

    }
}
