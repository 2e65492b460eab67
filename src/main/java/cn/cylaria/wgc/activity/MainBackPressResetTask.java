/*
 * Timer task that sets MainActivity.exitPending back to false when it fires.
 */
package cn.cylaria.wgc.activity;

import java.util.TimerTask;

/** 退出延迟：用于重置 */
class MainBackPressResetTask extends TimerTask {

    /** 主界面 */
    final MainActivity activity;

    MainBackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }

}
