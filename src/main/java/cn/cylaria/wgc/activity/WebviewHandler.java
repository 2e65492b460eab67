/*
 * Handles messages for the web view screen. A what value of 1 makes its empty view visible, and
 * any other value is ignored.
 */
package cn.cylaria.wgc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebviewHandler extends Handler {
    
    
    final WebviewActivity activity;
    
    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs it.
     */
    WebviewHandler(final WebviewActivity act) {
        activity = act;
    }
    
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.emptyView.setVisibility(View.VISIBLE);
            break;
        }
    }
}
