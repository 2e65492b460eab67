package com.lorsatro.diy.crop.geometry;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Where a bitmap shown centered and scaled to fit (as an ImageView's FIT_CENTER does) lies
 * inside its view.
 */
public class CropRectCalculator {

    public static Rect getImageRect(Bitmap bitmap, View view) {
        return calculateRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }

    /**
     * For example, a 400x200 bitmap in a 200x200 view gives the rect (0, 50, 200, 150).
     */
    public static Rect calculateRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        double scale = Math.min((double) viewWidth / bitmapWidth, (double) viewHeight / bitmapHeight);
        int width = (int) Math.round(bitmapWidth * scale);
        int height = (int) Math.round(bitmapHeight * scale);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
