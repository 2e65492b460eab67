/*
 * Handles taps on two views of the Tidalfound screen. One toggles the favourite for the loaded
 * item when a user id is stored, and otherwise opens the logon screen for a result. The other
 * opens the item's wgc URL through whatever activity can resolve it. Both do nothing until data is
 * loaded.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;

class ActionClickListener implements View.OnClickListener {

    
    final TidalfoundActivity activity;
    
    ActionClickListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.forwardLayout:
            if (activity.data != null) {
                // A non-null stored user id counts as logged in. Without one, LogonActivity is
                // started with request code 0, so the activity's result callback can react when it
                // returns.
                if (AppPreferences.peekInstance().getUserId2() != null) {
                    activity.toggleFavority();
                }
                else {
                    Intent intent = new Intent(activity, LogonActivity.class);
                    activity.startActivityForResult(intent, 0);
                }
            }
            break;
        case R.id.nextLayout:
            if (activity.data != null && activity.data.getWgcurl() != null) {
                Uri uri = Uri.parse(activity.data.getWgcurl());
                Intent it = new Intent();
                it.setData(uri);
                // resolveActivity returns null when no installed activity handles the URI, and
                // skipping startActivity then avoids an ActivityNotFoundException.
                if (activity.getPackageManager().resolveActivity(it, 0) != null) {
                    activity.startActivity(it);
                }
            }
            break;
        }
    }
}
