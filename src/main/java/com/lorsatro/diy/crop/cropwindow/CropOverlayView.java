/*
 * Keeps the crop window's edges in the shared CropHandle values, which this view writes and other
 * code can read. Setup takes the settings through initialize or the setters, and the image's
 * on-screen rect through setBitmapRect, which fits a first window. Later ratio changes or
 * onImageChanged refit it. A touch goes down through press, which chooses between moving and
 * resizing. Each move event then goes to move or resize, and lifting or cancelling clears the
 * grab.
 */
package com.lorsatro.diy.crop.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorsatro.diy.crop.cropwindow.edge.CropHandle;

/**
 * The crop window drawn over the image, with the image outside it dimmed. Dragging inside the
 * window moves it; dragging near an edge or corner resizes it. The window never leaves the image
 * rect given by setBitmapRect. With a fixed aspect ratio only the corners resize, keeping the
 * ratio aspectRatioX:aspectRatioY (width:height).
 */
public class CropOverlayView extends View {
    /** Guideline modes: never shown, shown while the window is touched, always shown. */
    private static final int GUIDELINES_ON_TOUCH = 1;
    private static final int GUIDELINES_ON = 2;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final float touchRadius;
    private final float minSize;

    /**
     * These are the image bounds in view pixels, and every move and resize clamps the window to
     * them.
     */
    private Rect bitmapRect = new Rect();
    private int guidelines;
    private boolean fixedAspectRatio;
    private float aspectRatioX = 1;
    private float aspectRatioY = 1;

    /**
     * This is set while the whole window is dragged, and the pressed flags mark which edges a
     * resize drags. All of them clear when the finger lifts.
     */
    private boolean moving;
    private boolean pressedLeft, pressedTop, pressedRight, pressedBottom;
    /**
     * The previous touch point, so that each move event shifts the window by the change since the
     * last event.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch reach and minimum size are given in dp and scaled to pixels with the display
        // density.
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 32 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(density);
        backgroundPaint.setColor(0xB0000000);
    }

    /**
     * Only stores the settings: unlike the setters it neither redraws nor refits the window, so
     * call it before setBitmapRect fits the first window.
     */
    public void initialize(int guidelines, boolean fixedAspectRatio, float aspectRatioX, float aspectRatioY) {
        this.guidelines = guidelines;
        this.fixedAspectRatio = fixedAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropWindow();
    }

    public void setAspectRatioX(float aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        resetCropWindow();
    }

    public void setAspectRatioY(float aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        resetCropWindow();
    }

    /**
     * The image's place in this view. A new place resets the window; the same place keeps it.
     */
    public void setBitmapRect(Rect rect) {
        // Comparing first keeps the user's window when layout repeats with the same rect. The copy
        // keeps later changes to the caller's Rect from reaching this one.
        if (!rect.equals(bitmapRect)) {
            bitmapRect = new Rect(rect);
            resetCropWindow();
        }
    }

    public void onImageChanged() {
        resetCropWindow();
    }

    /** Width over height while the ratio is fixed and both parts are positive, else 0. */
    private float ratio() {
        return fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0 ? aspectRatioX / aspectRatioY : 0;
    }

    /**
     * The largest window of the fixed ratio, centered on the image; without a ratio, the image
     * less a tenth on every side.
     */
    private void resetCropWindow() {
        float width = bitmapRect.width();
        float height = bitmapRect.height();
        float ratio = ratio();
        if (ratio > 0) {
            // For a 400x200 image rect at the origin and ratio 1, 400 > 200, so the window is
            // 200x200 at (100, 0). With no ratio it is 320x160 at (40, 20).
            if (width / ratio > height)
                width = height * ratio;
            else
                height = width / ratio;
        } else {
            width *= 0.8f;
            height *= 0.8f;
        }
        float left = bitmapRect.exactCenterX() - width / 2;
        float top = bitmapRect.exactCenterY() - height / 2;
        CropHandle.LEFT.setPosition(left);
        CropHandle.TOP.setPosition(top);
        CropHandle.RIGHT.setPosition(left + width);
        CropHandle.BOTTOM.setPosition(top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = CropHandle.LEFT.getPosition(), t = CropHandle.TOP.getPosition();
        float r = CropHandle.RIGHT.getPosition(), b = CropHandle.BOTTOM.getPosition();
        // Four strips dim the image around the window: above and below across the full image
        // width, then left and right between the window's top and bottom, so no pixel is dimmed
        // twice.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, t, backgroundPaint);
        canvas.drawRect(bitmapRect.left, b, bitmapRect.right, bitmapRect.bottom, backgroundPaint);
        canvas.drawRect(bitmapRect.left, t, l, b, backgroundPaint);
        canvas.drawRect(r, t, bitmapRect.right, b, backgroundPaint);
        boolean touched = moving || pressedLeft || pressedTop || pressedRight || pressedBottom;
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && touched)) {
            for (int i = 1; i < 3; i++) {
                float x = l + (r - l) * i / 3;
                float y = t + (b - t) * i / 3;
                canvas.drawLine(x, t, x, b, guidelinePaint);
                canvas.drawLine(l, y, r, y, guidelinePaint);
            }
        }
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Returning false on a miss leaves the gesture to other views, and this view then gets
            // none of its later events.
            if (!press(x, y))
                return false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (moving)
                move(x - lastX, y - lastY);
            else
                resize(x, y);
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            moving = pressedLeft = pressedTop = pressedRight = pressedBottom = false;
            invalidate();
            break;
        }
        // These are stored after each handled event, including the down, so the first move
        // measures from where the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    /** Works out what a touch at (x, y) grabs; false when it misses the window. */
    private boolean press(float x, float y) {
        float l = CropHandle.LEFT.getPosition(), t = CropHandle.TOP.getPosition();
        float r = CropHandle.RIGHT.getPosition(), b = CropHandle.BOTTOM.getPosition();
        boolean acrossX = x > l - touchRadius && x < r + touchRadius;
        boolean acrossY = y > t - touchRadius && y < b + touchRadius;
        // An edge is grabbed only when the touch is also within reach along its length. Left wins
        // over right, and top over bottom, when a small window puts a touch near both.
        pressedLeft = acrossY && Math.abs(x - l) < touchRadius;
        pressedRight = acrossY && !pressedLeft && Math.abs(x - r) < touchRadius;
        pressedTop = acrossX && Math.abs(y - t) < touchRadius;
        pressedBottom = acrossX && !pressedTop && Math.abs(y - b) < touchRadius;
        boolean corner = (pressedLeft || pressedRight) && (pressedTop || pressedBottom);
        // With a fixed ratio only corners resize, so a lone edge grab is dropped and the touch can
        // only move the window.
        if (ratio() > 0 && !corner)
            pressedLeft = pressedTop = pressedRight = pressedBottom = false;
        moving = !(pressedLeft || pressedTop || pressedRight || pressedBottom) && x > l && x < r && y > t && y < b;
        return moving || pressedLeft || pressedTop || pressedRight || pressedBottom;
    }

    /** Moves the window by (dx, dy), stopping at the image's edges. */
    private void move(float dx, float dy) {
        // The window stops flush with the image: with LEFT at 10, image left at 0 and dx at -30,
        // dx becomes -10 and the width is kept.
        dx = Math.max(bitmapRect.left - CropHandle.LEFT.getPosition(),
                Math.min(dx, bitmapRect.right - CropHandle.RIGHT.getPosition()));
        dy = Math.max(bitmapRect.top - CropHandle.TOP.getPosition(),
                Math.min(dy, bitmapRect.bottom - CropHandle.BOTTOM.getPosition()));
        CropHandle.LEFT.offset(dx);
        CropHandle.RIGHT.offset(dx);
        CropHandle.TOP.offset(dy);
        CropHandle.BOTTOM.offset(dy);
    }

    /** Drags the grabbed edges to (x, y), inside the image and no smaller than minSize. */
    private void resize(float x, float y) {
        float ratio = ratio();
        if (ratio > 0) {
            // The corner opposite the grabbed one stays put.
            float anchorX = pressedLeft ? CropHandle.RIGHT.getPosition() : CropHandle.LEFT.getPosition();
            float anchorY = pressedTop ? CropHandle.BOTTOM.getPosition() : CropHandle.TOP.getPosition();
            float maxWidth = pressedLeft ? anchorX - bitmapRect.left : bitmapRect.right - anchorX;
            float maxHeight = pressedTop ? anchorY - bitmapRect.top : bitmapRect.bottom - anchorY;
            // Width is the larger of the horizontal drag and the vertical drag scaled by the
            // ratio. With ratio 2, anchor (100, 50) and touch (300, 120), max(200, 140) gives
            // width 200 and height 100.
            float width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
            // The room toward the image edges is applied last, so it wins over minSize when both
            // cannot hold.
            width = Math.min(Math.max(width, minSize), Math.min(maxWidth, maxHeight * ratio));
            float height = width / ratio;
            if (pressedLeft)
                CropHandle.LEFT.setPosition(anchorX - width);
            else
                CropHandle.RIGHT.setPosition(anchorX + width);
            if (pressedTop)
                CropHandle.TOP.setPosition(anchorY - height);
            else
                CropHandle.BOTTOM.setPosition(anchorY + height);
            return;
        }
        // Without a ratio each grabbed edge follows the finger alone, held inside the image and at
        // least minSize from its opposite edge.
        if (pressedLeft)
            CropHandle.LEFT.setPosition(Math.max(bitmapRect.left, Math.min(x, CropHandle.RIGHT.getPosition() - minSize)));
        if (pressedRight)
            CropHandle.RIGHT.setPosition(Math.min(bitmapRect.right, Math.max(x, CropHandle.LEFT.getPosition() + minSize)));
        if (pressedTop)
            CropHandle.TOP.setPosition(Math.max(bitmapRect.top, Math.min(y, CropHandle.BOTTOM.getPosition() - minSize)));
        if (pressedBottom)
            CropHandle.BOTTOM.setPosition(Math.min(bitmapRect.bottom, Math.max(y, CropHandle.TOP.getPosition() + minSize)));
    }
}
