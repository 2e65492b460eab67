/*
 * Saves "woman" as the user's sex when it differs from the stored value, and closes the screen in
 * either case.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class MySexWomanClickListener implements View.OnClickListener {

    final MySexActivity activity;

    MySexWomanClickListener(MySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!AppPreferences.getInstanceFromApp().getUserSex().equals("woman")) {
            AppPreferences.getInstanceFromApp().setUserSex("woman");
            // The stored value is written even when there is no user id; selectSex is called only
            // when getUserId2 is non-empty.
            if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
                activity.selectSex("woman");
            }
        }
        activity.finish();
    }

}
