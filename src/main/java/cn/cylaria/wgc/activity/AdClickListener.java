/*
 * Opens the ad's URL when the ad is tapped and then closes the ad screen. It first sets keyPressed
 * on the activity, so that AdHandler will not also open MainActivity.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.dg.api.javabeans.EventData;

class AdClickListener implements android.view.View.OnClickListener
{
    final AdActivity activity;
    private final EventData eventData;

    AdClickListener(AdActivity activity, EventData eventData)
    {
        this.activity = activity;
        this.eventData = eventData;
    }

    @Override
    public void onClick(View v)
    {
        activity.keyPressed = true;
        Uri uri = Uri.parse(eventData.getUrl());
        Intent intent = new Intent();
        intent.setData(uri);
        // The intent is started only if some activity can handle the parsed URL. If none can, the
        // ad screen simply closes.
        if(activity.getPackageManager().resolveActivity(intent,0) != null)
        {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
