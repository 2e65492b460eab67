/*
 * Implements ActivityCallback for MainActivity, holding the activity and declaring no methods of
 * its own.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.app.ActivityCallback;

/** 主界面回调 */
class MainActivityListener implements ActivityCallback {

    /** 主界面 */
    final MainActivity activity;

    MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
