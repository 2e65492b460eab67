/*
 * Uploads an avatar file to the address built from a HeadIconRequest, through the activity's
 * uploadAvatar.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.dg.api.javabeans.HeadIconRequest;

import java.io.File;

class HeadIconFileUploadTask implements Runnable {

    /** 头像界面 */
    final HeadIconActivity activity;

    /** 文件 */
    private final File file;

    /** 请求 */
    private final HeadIconRequest request;

    HeadIconFileUploadTask(HeadIconActivity activity, File file, HeadIconRequest request) {
        this.activity = activity;
        this.file = file;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // A missing file is skipped silently, and any exception is only printed, so the caller
            // gets no failure signal.
            if (file.exists()) {
                activity.uploadAvatar(request.toUrl(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
