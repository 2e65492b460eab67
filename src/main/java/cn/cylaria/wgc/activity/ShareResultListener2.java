/*
 * Reports every outcome of a share to the TweiboListActivity handler. arg1 encodes the outcome as
 * 1 for complete, 2 for error and 3 for cancel, with the action in arg2 and the platform in obj.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.cylaria.dg.util.MapJsonConverter;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener2 implements PlatformActionListener {

    
    final TweiboListActivity activity;
    
    ShareResultListener2(final TweiboListActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The result map is converted to a JSON string and stored in responseBody before the
        // message is sent, so the handler can read it when it processes code 1.
        MapJsonConverter converter = new MapJsonConverter();
        activity.responseBody = converter.toJsonString(res);
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        // The error path prints the stack trace and sends code 2, without storing any response
        // body.
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        activity.handler.sendMessage(msg);
    }
}
