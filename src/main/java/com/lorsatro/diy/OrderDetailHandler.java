/*
 * Handles what-100 messages that carry an OrderQueryData for OrderDetailActivity. A logged-in user
 * gets toggleShareCart run on that order. Otherwise LogonActivity is started for a result.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.dg.api.javabeans.OrderQueryData;

class OrderDetailHandler implements Handler.Callback {
    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    private void handleOrderData(OrderQueryData orderObj) {
        // Login is judged only by getUserId2 being non-null.
        if (AppPreferences.getInstanceFromApp().getUserId2() != null) {
            // ok logined
            try {
                this.activity.toggleShareCart(orderObj);
            } catch (Exception e) {
                // A failure in toggleShareCart is printed and swallowed, so the handler keeps
                // processing messages.
                e.printStackTrace();
            }
        } else {
            // not login
            Intent loginIntent = new Intent(this.activity, LogonActivity.class);
            // Request code 200 identifies the login result when it comes back to
            // OrderDetailActivity.
            this.activity.startActivityForResult(loginIntent, 200);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Messages with a null obj are ignored.
                if(msg.obj != null){
                    handleOrderData((OrderQueryData) msg.obj);
                }
                break;
            default:
                break;
        }

        return false;
    }
}
