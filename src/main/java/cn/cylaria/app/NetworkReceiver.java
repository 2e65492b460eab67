package cn.cylaria.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cylaria.dg.util.NetworkUtils;

/**
 * On a connectivity change, refreshes the network type that AppPreferences sends with each request.
 */
class NetworkReceiver extends BroadcastReceiver {

    final AppPreferences prefs;

    NetworkReceiver(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs.deviceInfo = NetworkUtils.getNetworkType(context);
    }
}
