/*
 * On any message it opens MainActivity and closes the ad screen, unless AdClickListener has
 * already set keyPressed after a tap. The message content is ignored.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class AdHandler extends Handler
{
    final AdActivity activity;

    AdHandler(AdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (!activity.keyPressed)
        {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        super.handleMessage(msg);
    }

}
