/*
 * Draws an on/off switch from bitmaps on a CheckBox, keeping its own checked flag and thumb
 * position instead of the CheckBox state. A tap, or a drag ending in ACTION_UP, calls animateTo,
 * which sets a signed velocity; animateStep moves thumbX by one 16 ms step and, on reaching either
 * end, schedules a state change for that end. setChecked snaps thumb and track and notifies the
 * two listeners, so the checked value changes only when an animation ends or a caller sets it
 * directly. postFrame queues frames as what=1000 messages on an AnimationHandler bound to this
 * view.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;

public class SwitchButton extends CheckBox
{
    private final float animationSpeedDp = 350.0f;
    private Bitmap currentThumb;
    private Bitmap currentTrack;
    private Paint paint;
    private RectF bounds;
    private float trackWidth;
    private float trackHeight;
    private float thumbWidth;
    private float animationVelocity;
    /**
     * Thumb's left edge during an animation, copied into thumbX after each step.
     */
    private float animationPosition;
    private float animationSpeedPx;
    private float dragStartX;
    private int touchSlop;
    private float downX;
    private float downY;
    private float minX;
    private float maxX;
    /**
     * Left edge of the thumb in pixels, kept between minX (off) and maxX (on).
     */
    private float thumbX;
    /**
     * State that a finished drag animates toward, recomputed on each move from the thumb's
     * position.
     */
    private boolean pendingChecked;
    private int clickTimeout;
    /**
     * Set while listeners run in setChecked, so a setChecked made from inside a listener updates
     * state without notifying again.
     */
    private boolean notifying;
    /**
     * Value reported by isChecked; it starts true and is set in the constructor before the bitmaps
     * are chosen.
     */
    private boolean checked;

    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private Bitmap thumbBitmap;
    private Bitmap thumbPressedBitmap;

    private final int enabledAlpha = 255;
    private int alpha = 255;

    boolean animating;

    private final int width;
    private final int height;

    private CompoundButton.OnCheckedChangeListener listener;
    private CompoundButton.OnCheckedChangeListener widgetListener;
    private SwitchClickRunnable clickRunnable;

    private Handler handler;

    public SwitchButton(final Context context)
    {
        this(context, null);
    }

    public SwitchButton(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        // Must come before initAttributes, which picks the starting track and thumb position from
        // it.
        checked = true;
        width = AppUtils.dpToPx(getContext(), 56);
        height = AppUtils.dpToPx(getContext(), 30);
        this.handler = new AnimationHandler(this);
        initAttributes(context, attrs);
    }

    private void stopAnimating()
    {
        this.animating = false;
    }

    private void initAttributes(final Context context, final AttributeSet attrs)
    {
        paint = new Paint();
        paint.setColor(Color.WHITE);

        final Resources res = context.getResources();

        int onBitmapWidth;
        int onBitmapHeight;
        // Indexes 0 and 1 of the SwitchButton styleable are read as width and height; 0 means not
        // given.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);

        onBitmapWidth = array.getDimensionPixelSize(0, 0);
        onBitmapHeight = array.getDimensionPixelSize(1, 0);
        array.recycle();

        // Keep the default aspect ratio when a custom size is given
        if ((onBitmapWidth > 0) && (onBitmapHeight > 0))
        {
            // Example: a 100 by 100 px request against a default ratio near 1.87 has the smaller
            // ratio, so the height shrinks to (int)(100 / 1.87) = 53 and the track becomes 100 by
            // 53.
            float bmRatio = (float) width / height;
            float scaleRatio = (float) onBitmapWidth / (float) onBitmapHeight;

            // A wider request keeps its height and narrows the width, a taller one keeps its width
            // and lowers the height, and an equal ratio is kept as given.
            if (scaleRatio > bmRatio)
            {
                onBitmapWidth = (int) (bmRatio * onBitmapHeight);
            }
            else if (scaleRatio < bmRatio)
            {
                onBitmapHeight = (int) (onBitmapWidth / bmRatio);
            }
        }
        else
        {
            onBitmapWidth = width;
            onBitmapHeight = height;
        }

        // A touch shorter than this that also stays inside touchSlop counts as a tap in
        // onTouchEvent.
        clickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        onBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_on);
        offBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_off);
        thumbBitmap = BitmapFactory.decodeResource(res, R.drawable.thumb);
        thumbPressedBitmap = BitmapFactory.decodeResource(res, R.drawable.thumb_pressed);

        onBitmap = Bitmap.createScaledBitmap(onBitmap, onBitmapWidth, onBitmapHeight, true);
        offBitmap = Bitmap.createScaledBitmap(offBitmap, onBitmapWidth, onBitmapHeight, true);
        // Thumbs are square with side equal to the track height, so maxX is track width minus
        // height: 47 px for a 100 by 53 track.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, onBitmapHeight, onBitmapHeight, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, onBitmapHeight, onBitmapHeight, true);

        currentThumb = thumbBitmap;
        currentTrack = checked ? onBitmap : offBitmap;
        trackWidth = onBitmap.getWidth();
        trackHeight = onBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        minX = 0.0f;
        maxX = trackWidth - thumbWidth;
        thumbX = checked ? maxX : minX;

        // Example: at density 2, 350 * 2 + 0.5 rounds down to 700 px per second.
        animationSpeedPx = (int) (animationSpeedDp * res.getDisplayMetrics().density + 0.5f);

        bounds = new RectF(0.0f, 0.0f, trackWidth, trackHeight);
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    /**
     * Starts from the current thumbX, so a release mid-drag continues from where the finger left
     * the thumb; a SwitchPollRunnable for this view is then run at once.
     */
    private void animateTo(final boolean checked)
    {
        animating = true;
        animationVelocity = checked ? animationSpeedPx : -animationSpeedPx;
        animationPosition = thumbX;

        final SwitchPollRunnable pollRunnable = new SwitchPollRunnable(this);
        pollRunnable.run();
    }

    // Advances the thumb by one 16 ms frame and finishes at either end
    final void animateStep()
    {
        // Distance per step is velocity times 16 ms: 700 px/s gives 11.2 px, so 47 px of travel
        // ends on the fifth step.
        float finalPosition = animationVelocity * 16.0f / 1000.0f;
        animationPosition += finalPosition;

        // Reaching an end clamps the position and stops; if the thumb already sits at the target
        // end, the first step ends the animation.
        if (animationPosition <= minX)
        {
            stopAnimating();
            animationPosition = minX;
            setCheckedDelayed(false);
        }
        else if (animationPosition >= maxX)
        {
            stopAnimating();
            animationPosition = maxX;
            setCheckedDelayed(true);
        }

        thumbX = animationPosition;
        invalidate();
    }

    private void setCheckedDelayed(final boolean checked)
    {
        // Defers the state change by 10 ms through a SwitchCheckRunnable carrying the end's state,
        // after invalidate has requested the final frame.
        postDelayed(new SwitchCheckRunnable(this, checked), 10L);
    }

    // Schedules the next animation frame through the handler
    public void postFrame(final Runnable action)
    {
        // Tagged what=1000 with the Runnable as obj and delayed 16 ms, one frame at about 60 per
        // second.
        final Message msg = new Message();
        msg.what = 1000;
        msg.obj = action;
        handler.sendMessageDelayed(msg, 16);
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        // Track and thumb share one layer, so the disabled alpha fades both together; the thumb is
        // drawn at thumbX, top-aligned.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(currentTrack, 0.0f, 0.0f, paint);
        canvas.drawBitmap(currentThumb, thumbX, 0.0f, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        setMeasuredDimension((int) trackWidth, (int) trackHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        boolean changeCheckedState = true;
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // dx and dy measure distance from the last ACTION_DOWN point and are used only on
        // ACTION_UP.
        final float dx = Math.abs(x - downX);
        final float dy = Math.abs(y - downY);

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                final ViewParent p = getParent();

                if (p != null)
                {
                    // Stops scrolling parents from taking over the gesture while the finger drags
                    // the thumb.
                    p.requestDisallowInterceptTouchEvent(true);
                }

                downX = x;
                downY = y;
                currentThumb = thumbPressedBitmap;
                // Drags are measured from the resting position of the current state, not from
                // where the thumb was pressed.
                dragStartX = (checked ? maxX : minX);
                pendingChecked = checked;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                final float deltaTime = event.getEventTime() - event.getDownTime();
                // Example: on a 100 by 53 track, starting off at 0 and moving 30 px right puts
                // thumbX at 30, past the 23.5 px threshold, so pendingChecked becomes true.
                final float finalPositionX = dragStartX + event.getX() - downX;
                thumbX = finalPositionX;

                if (thumbX >= maxX)
                {
                    thumbX = maxX;
                }

                if (thumbX <= minX)
                {
                    thumbX = minX;
                }

                pendingChecked = thumbX > (trackWidth / 2.0f) - (thumbWidth / 2.0f);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                currentThumb = thumbBitmap;
                final float time = event.getEventTime() - event.getDownTime();

                // A tap needs both offsets under touchSlop and a duration under clickTimeout;
                // anything else animates to the side the drag reached.
                if ((dy < touchSlop) && (dx < touchSlop) && (time < clickTimeout))
                {
                    if (clickRunnable == null)
                    {
                        clickRunnable = new SwitchClickRunnable(this);
                    }

                    // post returns false when the runnable cannot be queued, and then the click
                    // runs directly.
                    if (!post(clickRunnable))
                    {
                        performClick();
                    }
                }
                else
                {
                    animateTo(pendingChecked);
                }

                break;
            }
        }

        invalidate();
        return (isEnabled());
    }

    @Override
    public boolean performClick()
    {
        // Does not flip checked itself; the state changes when the animation reaches an end.
        animateTo(!checked);
        return true;
    }

    @Override
    public void setChecked(final boolean checked)
    {
        // Unchanged values return early, so neither listener fires for them.
        if (this.checked != checked)
        {
            this.checked = checked;
            thumbX = (checked ? maxX : minX);
            currentTrack = checked ? onBitmap : offBitmap;
            invalidate();

            // Order is listener first, then widgetListener, each with the new value.
            if (!(notifying))
            {
                notifying = true;

                if (listener != null)
                {
                    listener.onCheckedChanged(this, this.checked);
                }

                if (widgetListener != null)
                {
                    widgetListener.onCheckedChanged(this, this.checked);
                }

                notifying = false;
            }
        }
    }

    @Override
    public void setEnabled(final boolean enabled)
    {
        // 85 of 255 draws a disabled switch at about a third of full opacity.
        alpha = (enabled ? enabledAlpha : 85);
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener)
    {
        // Kept in this class and called from setChecked, not handed to CompoundButton.
        this.listener = listener;
    }

    void setOnCheckedChangeWidgetListener(final CompoundButton.OnCheckedChangeListener listener)
    {
        this.widgetListener = listener;
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }
}
