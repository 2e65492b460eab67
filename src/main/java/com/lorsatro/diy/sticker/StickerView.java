/*
 * Interactive sticker view for the editor: it shows an image or rendered text inside a padded
 * square and uses touch to select, drag, resize, delete and edit. It lives in a StickerLayout with
 * centre gravity, so its position is kept as layout margins measured from the parent's centre. A
 * selected sticker draws a border and corner handles. onTouch picks the gesture from the corner
 * where the finger went down, and finishes delete or edit only if the finger is released in that
 * same corner. Each touch restarts a 3 second timer that deselects the sticker through
 * StickerDeselectTask.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cylaria.app.R;

import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.util.StreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StickerView extends ImageView implements View.OnTouchListener {
    /**
     * Starting square size of a new sticker in pixels; text is also rasterised at this size.
     */
    public static final int BOX_SIZE = DisplayUtil.dpToPx(100);
    /**
     * Side of each square corner hit area and of each drawn handle.
     */
    public static final int HANDLE_SIZE = DisplayUtil.dpToPx(24);
    public static final int PADDING = DisplayUtil.dpToPx(12);

    private static final int BORDER_WIDTH = DisplayUtil.dpToPx(1);

    /**
     * Screen coordinates of the sticker's centre, worked out again on every ACTION_DOWN from the
     * parent's screen location plus the view's position and half its size.
     */
    int screenX;
    int screenY;

    private float rotation = 0;
    private String path;
    /**
     * Raw touch position minus the margins at ACTION_DOWN, so a drag keeps the grab point under
     * the finger.
     */
    private int offsetX;
    private int offsetY;

    private Bitmap image;
    private Paint selectPaint;
    private Paint redPaint;

    private Bitmap scaleBitmap;
    private Bitmap deleteBitmap;
    private Bitmap textBitmap;
    private Bitmap editBitmap;
    private Rect srcRect;
    private Rect dstRect;

    private OnStickerEditListener editListener;

    /**
     * Gesture flags set by the corner hit on ACTION_DOWN; all are cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean scaling = false;
    private boolean deleting = false;
    private boolean editing = false;
    private Handler handler = new Handler();
    /**
     * Posted with a 3000 ms delay at creation and after each gesture, and removed on ACTION_DOWN
     * so a sticker stays selected while it is touched.
     */
    private Runnable hideRunnable = new StickerDeselectTask(this);
    private String text;
    private float textSize;
    private int color;

    /**
     * Restores a sticker from saved info. The five-argument constructor first sets centred
     * BOX_SIZE params. initView then runs again before the saved margins, size and rotation
     * replace those params.
     */
    public StickerView(Context context, StickerInfo stickerInfo) {
        this(context, stickerInfo.path, stickerInfo.text, stickerInfo.textColor,
                stickerInfo.textSize);
        initView();
        final FrameLayout.LayoutParams oldParams = (FrameLayout.LayoutParams) getLayoutParams();
        int parentHeight = stickerInfo.canvasHeight >> 1;
        int parentWidth = stickerInfo.canvasWidth >> 1;
        // Turns the saved left edge into a margin from the centre. Example: canvas 600 wide, width
        // 200, x 100 gives 100 - 300 + 100 = -100. Centre gravity in a 600 px parent then puts the
        // left edge at (600 - 200) / 2 - 100 = 100 again, matching what getStickerInfo stored.
        oldParams.leftMargin = stickerInfo.x - parentWidth + (stickerInfo.width >> 1);
        oldParams.topMargin = stickerInfo.y - parentHeight + (stickerInfo.height >> 1);
        oldParams.width = stickerInfo.width;
        oldParams.height = stickerInfo.height;
        setRotation(stickerInfo.rotation);
        setLayoutParams(oldParams);
        renderText();
    }

    public StickerView(Context context, String path) {
        this(context, path, null, 0, 0);
    }

    public StickerView(Context context, String text, int color, float textSize) {
        this(context, "", text, color, textSize);
    }

    /**
     * Shared constructor. A path longer than one character is decoded: absolute paths from the
     * file system, bounded by 320 by 320, and others from assets. A failed decode leaves image
     * null with no bitmap set. The empty path of text and placeholder entries skips loading. Text,
     * if present, is rendered afterwards and replaces any image.
     */
    public StickerView(Context context, String path, String text,
            int color, float textSize) {
        super(context);
        this.path = path;
        this.text = text;
        this.color = color;
        this.textSize = textSize;
        if (path != null && path.length() > 1) {
            try {
                if (path.startsWith("/")) {
                    image = BitmapUtil.decodeFile(new File(path), 320, 320);
                } else {
                    InputStream in = context.getResources().getAssets().open(path);
                    try {
                        image = BitmapUtil.decodeStream(in, 2);
                    } finally {
                        StreamUtil.closeInputQuietly(in);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (image != null) {
                setImageBitmap(image);
            }
        }

        initView();
        renderText();
    }

    /**
     * Resets the layout params to a centred BOX_SIZE square, which is why a new sticker appears in
     * the middle of its parent. PADDING insets the content so the handles draw in the margin.
     */
    private void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(BOX_SIZE, BOX_SIZE);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setOnTouchListener(this);
        setPadding(PADDING, PADDING, PADDING, PADDING);

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(0xffffff00);
        selectPaint.setStrokeWidth(BORDER_WIDTH);
        selectPaint.setStyle(Paint.Style.STROKE);

        redPaint = new Paint();
        redPaint.setColor(0xffff0000);

        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_close);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_rotate);
        editBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_pen);
        // Handle bitmaps are drawn from this source region into a HANDLE_SIZE square.
        srcRect = new Rect(0, 0, 38, 38);
        dstRect = new Rect(0, 0, HANDLE_SIZE, HANDLE_SIZE);

        // A new sticker is deselected after 3 seconds unless it is touched.
        handler.postDelayed(hideRunnable, 3000);
    }

    /**
     * The parent must be a FrameLayout or the cast fails; the size is only meaningful after
     * layout.
     */
    private int getParentHeight() {
        return ((FrameLayout) getParent()).getHeight();
    }

    private int getParentWidth() {
        return ((FrameLayout) getParent()).getWidth();
    }

    /**
     * Rasterises text into a new BOX_SIZE square using textSize in pixels, centred both ways, and
     * makes it the image. The setters below only store values, so renderText must be called
     * afterwards for a change to show. A null text leaves the current image.
     */
    public void renderText() {
        if (text != null) {
            textBitmap = Bitmap.createBitmap(BOX_SIZE, BOX_SIZE,
                    Bitmap.Config.ARGB_8888);
            final Canvas textCanvas = new Canvas(textBitmap);
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setColor(color);
            StaticLayout staticLayout = new StaticLayout(text, textPaint,
                    textCanvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F,
                    true);
            // This is (height - text height) >> 1, because subtraction binds before the shift.
            textCanvas.translate(0, textCanvas.getHeight()
                    - staticLayout.getHeight() >> 1);
            staticLayout.draw(textCanvas);
            setImageBitmap(textBitmap);
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * Snapshot for saving. x and y are the laid-out left and top in the parent, so the view must
     * be attached and laid out. rotation comes from the View rotation property.
     */
    public StickerInfo getStickerInfo() {
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.rotation = getRotation();
        stickerInfo.canvasHeight = getParentHeight();
        stickerInfo.canvasWidth = getParentWidth();

        stickerInfo.path = path;
        stickerInfo.height = getHeight();
        stickerInfo.width = getWidth();

        stickerInfo.x = getLeft();
        stickerInfo.y = getTop();

        stickerInfo.text = text;
        stickerInfo.textColor = color;
        stickerInfo.textSize = textSize;
        return stickerInfo;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border and handles are drawn only while the sticker is selected. Handle positions
        // match the hit zones in onTouch: delete top-left, resize bottom-right, and edit top-right
        // for text stickers only.
        if (isSelected()) {
            canvas.drawRect(PADDING, PADDING, canvas.getWidth() - PADDING,
                    canvas.getWidth() - PADDING, selectPaint);

            canvas.save();
            canvas.rotate(-this.rotation, PADDING, PADDING);
            canvas.drawBitmap(deleteBitmap, srcRect, dstRect, null);
            canvas.restore();

            canvas.save();
            canvas.translate(canvas.getWidth() - HANDLE_SIZE,
                    canvas.getHeight() - HANDLE_SIZE);
            canvas.rotate(-this.rotation, PADDING, PADDING);
            canvas.drawBitmap(scaleBitmap, srcRect, dstRect, null);
            canvas.restore();
            if (text != null) {
                canvas.save();
                canvas.translate(canvas.getWidth() - HANDLE_SIZE, 0);
                canvas.rotate(-this.rotation, PADDING, PADDING);
                canvas.drawBitmap(editBitmap, srcRect, dstRect, null);
                canvas.restore();
            }

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on an unselected sticker first makes it the parent's current sticker,
        // deselecting the previous one; the parent must be a StickerLayout.
        if (!isSelected()) {
            ((StickerLayout) getParent()).setCurrentSticker(v);
        }
        // Raw coordinates drive dragging against the margins; view-local coordinates decide which
        // corner is hit.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(hideRunnable);
                // Corner zones are HANDLE_SIZE squares. On a view smaller than twice HANDLE_SIZE
                // they overlap, and more than one flag can be set.
                if (touchX > v.getWidth() - HANDLE_SIZE
                        && touchY > v.getHeight() - HANDLE_SIZE) {
                    scaling = true;
                }
                if (touchX < HANDLE_SIZE && touchY < HANDLE_SIZE) {
                    deleting = true;
                }
                if (touchX > v.getWidth() - HANDLE_SIZE && touchY < HANDLE_SIZE) {
                    editing = true;
                }
                FrameLayout.LayoutParams paramsT = (FrameLayout.LayoutParams) v.getLayoutParams();
                offsetX = x - paramsT.leftMargin;
                offsetY = y - paramsT.topMargin;

                int[] loc = new int[2];
                ((View) v.getParent()).getLocationOnScreen(loc);
                screenX = loc[0] + (int) (v.getX() + v.getWidth() / 2);
                screenY = loc[1] + (int) (v.getY() + v.getHeight() / 2);

                break;
            case MotionEvent.ACTION_MOVE:
                // Delete and edit gestures ignore movement, so the sticker stays still while a
                // handle is held.
                if (deleting || editing) {

                } else if (scaling) {
                    // size follows the touch distance from the sticker centre
                    float X = (200 - PADDING) * (200 - PADDING) >> 1;
                    // X is computed in int before the shift, so it is the square of (200 -
                    // PADDING), halved. Y is the squared distance of the touch from the view
                    // centre. Touches within about 44.7 px of the centre (Y under 2000) are
                    // ignored.
                    float Y = (touchX - (v.getWidth() >> 1))
                            * (touchX - (v.getWidth() >> 1))
                            + (touchY - (v.getHeight() >> 1))
                            * (touchY - (v.getHeight() >> 1));
                    if (Y < 2000) {
                        return true;
                    }
                    // scale grows linearly with distance: at distance sqrt(X) the sticker is
                    // exactly 200 px square, and at twice that distance it is 400 px. Width and
                    // height stay equal and the margins are kept, so under centre gravity the
                    // sticker's centre does not move.
                    float scale = (float) Math.sqrt(Y / X);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    params.width = (int) (200 * scale);
                    params.height = (int) (200 * scale);
                    v.setLayoutParams(params);

                } else {
                    int newLeft = x - offsetX;
                    int newTop = y - offsetY;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v
                            .getLayoutParams();
                    // The margins are limited to half the parent plus half the sticker minus
                    // HANDLE_SIZE. For example, a parent 600 wide and a sticker 200 wide allow
                    // leftMargin up to 300 + 100 - HANDLE_SIZE. The vertical limit also uses the
                    // sticker's width. A move past the limit is dropped rather than clamped, so
                    // the sticker stays at its last position.
                    int vo = (params.width >> 1) - HANDLE_SIZE;
                    int w = (getParentWidth() >> 1) + vo;
                    int h = (getParentHeight() >> 1) + vo;
                    if (newTop < -h || newTop > h || newLeft < -w || newLeft > w) {
                        return true;
                    }
                    params.leftMargin = newLeft;
                    params.topMargin = newTop;
                    v.setLayoutParams(params);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Delete and edit complete only if the finger is still inside the same corner when
                // lifted, so sliding off the handle cancels them.
                if (deleting) {
                    if (touchX < HANDLE_SIZE && touchY < HANDLE_SIZE) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                }
                if (editing) {
                    if (touchX > v.getWidth() - HANDLE_SIZE && touchY < HANDLE_SIZE
                            && text != null && editListener != null) {
                        editListener.onEdit(this);
                    }
                }
                // The flags reset and the deselect timer restarts after every gesture.
                scaling = false;
                deleting = false;
                editing = false;
                handler.postDelayed(hideRunnable, 3000);
                break;
            // Cancel clears the flags without deleting or editing.
            case MotionEvent.ACTION_CANCEL:
                scaling = false;
                deleting = false;
                editing = false;
                handler.postDelayed(hideRunnable, 3000);
                break;
            default:
                break;
        }
        // The redraw shows any change in selection. Returning true consumes every event, so the
        // sticker receives the whole gesture.
        invalidate();
        return true;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOnEditListener(OnStickerEditListener listener) {
        this.editListener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
