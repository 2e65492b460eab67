/*
 * Stores the opposite of the switch as the wifi setting: checking the switch calls
 * setWifiOn(false), and unchecking it calls setWifiOn(true).
 */
package cn.cylaria.wgc.activity;

import android.widget.CompoundButton;

import cn.cylaria.app.AppPreferences;

class SystemSettingCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final SystemSettingActivity activity;

    SystemSettingCheckedListener(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1)
    {
        AppPreferences.peekInstance().setWifiOn(!arg1);
    }
}
