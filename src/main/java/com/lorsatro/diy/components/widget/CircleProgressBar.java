/*
 * Draws a circular progress ring with a centred percentage. A full light-grey circle forms the
 * track, and an orange arc starts at the top and sweeps progress divided by maxProgress times 360
 * degrees. The same ratio is printed as a whole percent. setProgress stores the value and requests
 * a redraw, and all drawing happens in onDraw.
 */
package com.lorsatro.diy.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;

/**
 * a circle progress bar.
 * 
 */
public class CircleProgressBar extends View {

    private Context context;

    private int maxProgress = 100;
    private int progress = 0;

    private RectF arcBounds = new RectF();
    private Paint paint = new Paint();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Drawing uses a square whose side is the smaller dimension, anchored at the top-left
        // corner, so on a 300x200 view the ring spans 200x200.
        if (width != height) {
            width = height = Math.min(width, height);
        }

        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.light_grey));
        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(16);
        paint.setStyle(Style.STROKE);

        // Insetting the bounds by 8, half the 16-pixel stroke, keeps the whole stroke inside the
        // square.
        arcBounds.left = 8;
        arcBounds.top = 8;
        arcBounds.right = width - 8;
        arcBounds.bottom = height - 8;
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        paint.setColor(WgcApp.getInstance().getResources().getColor(R.color.wgc_orange));
        // Example: progress 25 of 100 gives 0.25, a 90-degree clockwise sweep from twelve o'clock,
        // and the label "25%". The int cast truncates, so a ratio of 0.999 shows as "99%".
        float s = progress / (float) maxProgress;
        canvas.drawArc(arcBounds, -90, s * 360, false, paint);

        paint.setStrokeWidth(1);
        // draw text;
        String text = new StringBuilder().append((int) (s * 100)).append("%").toString();
        // With a 200-pixel height, the text is 50 pixels in size and centred horizontally by its
        // measured width. Its baseline sits at 125, which places the glyphs roughly on the centre
        // line.
        int baseSize = height / 4;
        paint.setTextSize(baseSize);
        int textSize = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Style.FILL);
        canvas.drawText(text, width / 2 - textSize / 2, height / 2 + baseSize / 2, paint);
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    /**
     * postInvalidate lets progress be set from a background thread. setMaxProgress does not
     * redraw, so a new maximum shows only on the next draw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
