/*
 * Main-thread handler callback for the customizing screen: what 5 sets the bitmap in msg.obj as
 * the case preview's photo, what 6 puts it in caseImage (posted by ImageLoadListener); other codes
 * do nothing.
 */
package com.lorsatro.diy.phone;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class MessageHandler implements Handler.Callback {
    final CustomizedCase activity;

    MessageHandler(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 5: {
                activity.casePreview.setPhoto((Bitmap) msg.obj);
                break;
            }
            case 6: {
                activity.caseImage.setImageBitmap((Bitmap) msg.obj);
                break;
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
