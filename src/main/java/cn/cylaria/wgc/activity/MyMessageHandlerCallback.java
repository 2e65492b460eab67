/*
 * Handles row taps posted to a Handler as message code 100, with the tapped UserMessageResponse
 * carried in obj.
 */
package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.os.Message;

import cn.cylaria.dg.api.javabeans.UserMessageResponse;

class MyMessageHandlerCallback implements Handler.Callback {

    final MyMessageActivity activity;

    MyMessageHandlerCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 100:
            // In edit mode a tap toggles the selection instead of opening the message
            if (!activity.editMode) {
                activity.openMessage((UserMessageResponse) msg.obj);
            } else {
                activity.updateSelection((UserMessageResponse) msg.obj);
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well; message codes other
        // than 100 do nothing here.
        return false;
    }

}
