/*
 * Finishes the tracked activities, then launches a view intent for the app's custom-scheme
 * customize link, so the customize flow starts only after they are closed.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class MyOrderCustomizeClickListener implements View.OnClickListener {

    final MyOrderActivity activity;

    MyOrderCustomizeClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.peekInstance().finishActivities();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("wgc://diy?action=customize"));
        activity.startActivity(intent);
    }

}
