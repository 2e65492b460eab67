/*
 * Turns share platform callbacks into messages for the AboutWgcActivity handler, which processes
 * them on its own thread. arg1 holds the outcome (1 complete, 2 error, 3 cancel), arg2 the action
 * and obj the platform.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/** 第三方分享操作响应 */
class ShareResultListener implements PlatformActionListener {
    
    /** 关于我们 */
    final AboutWgcActivity activity;

    ShareResultListener(AboutWgcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 当用户在点击分享时选择取消分享
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // 分享成功
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // 分享失败
        t.printStackTrace();
        // The error is only printed here; the Throwable itself is not put in the message.
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }
    
}
