/*
 * Describes one sticker the user can place, either an image loaded from a path (type 0) or a text
 * sticker (type 1), and builds StickerView instances for it. The static drawSticker renders a
 * saved StickerInfo onto any canvas, scaling its position and size from the layout it was captured
 * in to the target canvas. Image paths starting with "/" are read from files and others from app
 * assets. Text stickers are rasterised into a square bitmap and then drawn the same way as images.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.model.StickerItem;
import com.lorsatro.diy.util.StreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StickerEntry {
    private String raw;
    private String key;
    /**
     * 0 for image stickers built from raw, 1 for text stickers; createView and
     * createViewWithListener pick the StickerView constructor from it.
     */
    private int type;
    private String text;
    private float textSize;
    private int color;

    public StickerEntry(String raw, String key) {
        this.raw = raw;
        this.key = key;
        this.type = 0;
    }

    public StickerEntry(StickerItem item) {
        raw = item.getRaw();
        // The key joins group id and item id, e.g. group 3 and id 7 give "3_7".
        key = item.getGroupId() + "_" + item.getId();
        type = 0;
    }

    public StickerEntry(String text, float textSize, int color) {
        this.text = text;
        this.textSize = textSize;
        this.color = color;
        type = 1;
    }

    public static void drawSticker(Canvas canvas, StickerInfo stickerInfo) {

        // ratio between the target canvas and the layout the sticker was placed in
        double radioW = (double) canvas.getWidth()
                / stickerInfo.canvasWidth;
        // Example: a 1080 px wide target canvas for a sticker placed in a 540 px wide layout gives
        // radioW 2.0, so every stored horizontal length is doubled below.
        double radioH = (double) canvas.getHeight()
                / stickerInfo.canvasHeight;
        int width = stickerInfo.width;
        int height = stickerInfo.height;

        Bitmap bitmap = null;
        // A decode failure is caught and leaves bitmap null, so an image sticker whose file cannot
        // be read is not drawn.
        if (stickerInfo.path != null) {
            try {
                if (stickerInfo.path.startsWith("/")) {
                    bitmap = BitmapUtil.decodeFile(new File(stickerInfo.path), 0, 0);
                } else {
                    InputStream in = WgcApp.getInstance().getResources().getAssets()
                            .open(stickerInfo.path);
                    try {
                        bitmap = BitmapUtil.decodeStream(in, 1);
                    } finally {
                        StreamUtil.closeInputQuietly(in);
                    }
                }
            } catch (IOException e1) {
            }
        }
        // Text replaces any bitmap with a square of side (width - HANDLE_SIZE) * radioW. The
        // stored text size is scaled by how much larger that square is than BOX_SIZE, the square
        // StickerView renders text into.
        if (stickerInfo.text != null) {
            int box = (int) (width * radioW - StickerView.HANDLE_SIZE * radioW);
            bitmap = Bitmap.createBitmap(box, box,
                    Bitmap.Config.ARGB_8888);
            final Canvas textCanvas = new Canvas(bitmap);
            float ratio = (float) textCanvas.getWidth()
                    / StickerView.BOX_SIZE;
            float textSize = stickerInfo.textSize * ratio;
            String text = stickerInfo.text;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setColor(stickerInfo.textColor);
            StaticLayout staticLayout = new StaticLayout(text,
                    textPaint, textCanvas.getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
            textCanvas.save();
            // Subtraction binds tighter than the shift, so this is (canvas height - layout height)
            // / 2, which centres the wrapped text vertically.
            textCanvas.translate(0, textCanvas.getHeight()
                    - staticLayout.getHeight() >> 1);
            staticLayout.draw(textCanvas);
            textCanvas.restore();
        }
        if (bitmap != null) {
            final Rect srcRect = new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            // HANDLE_SIZE is taken off the stored size so only the padded content area is filled,
            // scaled by the canvas ratio.
            final Rect dstRect = new Rect(0, 0, (int) (width * radioW
                    - StickerView.HANDLE_SIZE * radioW),
                    (int) (height * radioH - StickerView.HANDLE_SIZE
                            * radioH));
            canvas.save();
            // Puts the content's top-left at the stored view position plus the padding, scaled to
            // the target canvas; the rotation then pivots about half the stored width and height.
            canvas.translate(
                    (int) (stickerInfo.x * radioW + StickerView.PADDING
                            * radioW),
                    (int) (stickerInfo.y * radioH + StickerView.PADDING
                            * radioW));
            canvas.rotate(stickerInfo.rotation,
                    (int) (stickerInfo.width * radioW / 2),
                    (int) (stickerInfo.height * radioH / 2));
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAntiAlias(true);
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            canvas.restore();
            // The bitmap was made for this call only, so it is recycled once drawn.
            bitmap.recycle();
        }

    }

    /**
     * Returns a new, unattached StickerView with no edit listener; the caller adds it to a
     * StickerLayout.
     */
    public View createView(Context context) {
        final StickerView sticker;
        if (type == 0) {
            sticker = new StickerView(context, raw);
        }else{
            sticker = new StickerView(context, text, color, textSize);
        }
        return sticker;
    }

    public View createViewWithListener(Context context, OnStickerEditListener listener) {
        final StickerView sticker;
        if (type == 0) {
            sticker = new StickerView(context, raw);
        }else{
            sticker = new StickerView(context, text, color, textSize);
        }
        sticker.setOnEditListener(listener);
        return sticker;
    }

    public String getRaw() {
        return raw;
    }
}
