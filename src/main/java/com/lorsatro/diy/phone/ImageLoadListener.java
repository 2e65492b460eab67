package com.lorsatro.diy.phone;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

class ImageLoadListener implements com.f.a.b.f.a_2 {
    final CustomizedCase activity;

    ImageLoadListener(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void b(String imageUri, View view) {
    }

    /**
     * Only this overload acts: it posts the bitmap as message 6, which MessageHandler puts into
     * caseImage.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        Message msg = activity.uiHandler.obtainMessage(6);
        msg.obj = loadedImage;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void a(String imageUri, View view, com.f.a.b.a.b failReason) {
    }
}
