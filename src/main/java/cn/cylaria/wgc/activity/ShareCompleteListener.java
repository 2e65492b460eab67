/*
 * Forwards a finished share to the TweiboListActivity handler as a message with arg1 set to 4, the
 * action in arg2 and the platform in obj. Errors and cancellations are ignored.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCompleteListener implements PlatformActionListener {

    
    final TweiboListActivity activity;
    
    ShareCompleteListener(final TweiboListActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onError(Platform platform, int action, Throwable t) {
    }
    
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The message leaves what unset, so the handler has to branch on arg1 to recognise it.
        Message msg = new Message();
        msg.arg1 = 4;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }
    
    @Override
    public void onCancel(Platform platform, int action) {
    }
}
