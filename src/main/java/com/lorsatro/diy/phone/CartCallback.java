/*
 * Handles the result of saving the customized case state. On success it opens the cart if a user
 * id is stored, otherwise the login screen under request code 9; on failure it shows the
 * save-failed message.
 */
package com.lorsatro.diy.phone;

import android.content.Intent;
import android.text.TextUtils;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.LogonActivity;

import com.lorsatro.diy.CartActivity;
import com.lorsatro.diy.order.ResultCallback;

class CartCallback implements ResultCallback {
    final CustomizedCase activity;

    CartCallback(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean data) {
        if (data) {
        	// A null or empty user id counts as logged out.
        	if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
                Intent intent = new Intent(activity, CartActivity.class);
                activity.startActivity(intent);
                // Finishing after starting the cart removes the editor from the back stack; the
                // login branch keeps it open so the result of request 9 returns to it.
                activity.finish();
            } else {
                Intent intent = new Intent(activity, LogonActivity.class);
                activity.startActivityForResult(intent, 9);
            }
        } else {
            activity.showMessage(activity.getString(R.string.save_state_fails));
        }
    }
}
