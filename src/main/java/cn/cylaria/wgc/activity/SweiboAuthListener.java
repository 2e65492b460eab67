/*
 * Forwards the results of a platform authorisation to the activity's handler. arg1 is 1 for
 * complete, 2 for error and 3 for cancel; arg2 carries the action code and obj the platform.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.cylaria.dg.util.MapJsonConverter;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SweiboAuthListener implements PlatformActionListener
{
    final SweiboListActivity activity;

    SweiboAuthListener(SweiboListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2)
    {
        arg2.printStackTrace();
        // Posting through the handler runs the follow-up on the handler's thread rather than
        // inside this callback.
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = arg1;
        msg.obj = arg0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2)
    {
        MapJsonConverter converter = new MapJsonConverter();
        // responseJson is written before the message is sent, so it is already set when the
        // handler receives arg1 1.
        activity.responseJson = converter.toJsonString(arg2);
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = arg1;
        msg.obj = arg0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform arg0, int arg1)
    {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = arg1;
        msg.obj = arg0;
        activity.handler.sendMessage(msg);
    }
}
