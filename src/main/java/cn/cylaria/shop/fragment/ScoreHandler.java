/*
 * Runs the delayed messages posted by ScoreFragment. What 1010 refreshes the score. What 0 is a
 * one-second poll started by startDownload: it re-posts itself each time, and once the downloading
 * app's package is in the foreground, it stops and submits the download score through loadTasks.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;

import cn.cylaria.dg.util.AppUtils;

class ScoreHandler extends Handler {

    private final ScoreFragment owner;

    ScoreHandler(ScoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1010:
                owner.refreshScore(false);
                break;
            case 0:
                // 每秒检查一次下载的应用，满足条件后提交下载积分
                owner.handler.sendEmptyMessageDelayed(0, 1000);

                // downloadingApp is assigned in startDownload before message 0 is first posted.
                if (AppUtils.isAppInForeground(owner.getContext(), owner.downloadingApp.getApk_pkg())) {
                    owner.handler.removeMessages(0);
                    owner.loadTasks(owner.downloadingApp.getApk_id());
                }
                break;
        }
    }
}
