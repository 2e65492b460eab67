/*
 * ImageView clipped to a rounded rectangle. draw paints a white rounded mask into an offscreen
 * layer, then draws the image in a second layer blended with SRC_IN, so only image pixels over the
 * mask remain. The default radius is 180 dp, scaled to pixels at construction.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    /**
     * Set to the view bounds in onLayout. It is empty before the first layout.
     */
    private final RectF rect = new RectF();
    private float cornerRadius = 180.0f;

    private final Paint maskPaint = new Paint();
    private final Paint fillPaint = new Paint();
    public RoundImageView(Context context) {
        super(context);
        initPaints();
    }
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
    private void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFFFFFF);
        final float d = getResources().getDisplayMetrics().density;
        cornerRadius*= d;    
    }
    @Override
    public void draw(Canvas canvas) {
        // The outer layer isolates the mask, so the SRC_IN blend sees only the mask and not what
        // lies behind the view.
        canvas.saveLayer(rect, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);        
        // When this layer is composited back with maskPaint's SRC_IN, only the pixels over the
        // mask survive.
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);       
        super.draw(canvas);  
        // The inner restore applies the SRC_IN blend first. The outer restore then puts the result
        // on the canvas.
        canvas.restore();
        canvas.restore();
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();     
        rect.set(0, 0, w, h);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    /**
     * Unlike the constructor default, this value is used as given, in pixels, with no density
     * scaling.
     */
    public void setRectAdius(float cornerRadius) {
    	this.cornerRadius=cornerRadius;
		invalidate();
	}
}
