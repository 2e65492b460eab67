/*
 * Reports a finished share to the activity's handler, with arg1 4, the action code in arg2 and the
 * platform in obj. Errors and cancellations send nothing from this listener.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SweiboShareResultListener implements PlatformActionListener
{
    final SweiboListActivity activity;

    SweiboShareResultListener(SweiboListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2)
    {

    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2)
    {
        Message msg = new Message();
        msg.arg1 = 4;
        msg.arg2 = arg1;
        msg.obj = arg0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform arg0, int arg1)
    {
    }

}
