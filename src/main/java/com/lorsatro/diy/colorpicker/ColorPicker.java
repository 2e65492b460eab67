package com.lorsatro.diy.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorsatro.diy.util.DisplayUtil;

/**
 * A hue ring around a disc showing the current color. Touching the ring picks the hue; the
 * attached SVBar holds saturation and value. Every change made by touch, here or on the bar, is
 * reported to the listener.
 */
public class ColorPicker extends View {
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float hue;
	private SVBar svBar;
	private ColorPickerCallback listener;

	public ColorPicker(Context context) {
		this(context, null);
	}

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++)
			hues[i] = Color.HSVToColor(new float[] { (360 - i * 60) % 360, 1, 1 });
		// SweepGradient runs clockwise, so the hues are listed downwards to match the angle read
		// in onTouchEvent, which grows counter-clockwise.
		ringPaint.setShader(new SweepGradient(0, 0, hues, null));
	}

	public void setSVBar(SVBar bar) {
		svBar = bar;
		bar.setColorPicker(this);
		bar.setHue(hue);
	}

	public void setOnColorChangedListener(ColorPickerCallback listener) {
		this.listener = listener;
	}

	public int getColor() {
		float s = svBar == null ? 1 : svBar.getSaturation();
		float v = svBar == null ? 1 : svBar.getValue();
		return Color.HSVToColor(new float[] { hue, s, v });
	}

	/**
	 * Moves the ring and the bar to the color without telling the listener.
	 */
	public void setColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		if (svBar != null) {
			svBar.setHue(hue);
			svBar.setSaturationValue(hsv[1], hsv[2]);
		}
		invalidate();
	}

	/** Called by the bar after the user moved it. */
	void onSVChanged() {
		invalidate();
		if (listener != null)
			listener.onColorSelected(getColor());
	}

	private float ringWidth() {
		return Math.min(getWidth(), getHeight()) / 8f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int preferred = DisplayUtil.dpToPx(200);
		int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		float ring = ringWidth();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		ringPaint.setStrokeWidth(ring);
		canvas.drawCircle(0, 0, radius - ring / 2, ringPaint);
		paint.setColor(getColor());
		canvas.drawCircle(0, 0, radius - ring * 2, paint);
		// The marker on the ring at the current hue.
		double angle = Math.toRadians(hue);
		paint.setColor(Color.WHITE);
		canvas.drawCircle((float) Math.cos(angle) * (radius - ring / 2),
				-(float) Math.sin(angle) * (radius - ring / 2), ring / 3, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - getWidth() / 2f;
		float y = event.getY() - getHeight() / 2f;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only a touch that starts on the ring is followed.
			double distance = Math.hypot(x, y);
			float radius = Math.min(getWidth(), getHeight()) / 2f;
			if (distance > radius || distance < radius - ringWidth() * 2)
				return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			hue = (float) ((Math.toDegrees(Math.atan2(-y, x)) + 360) % 360);
			if (svBar != null)
				svBar.setHue(hue);
			onSVChanged();
		}
		return true;
	}
}
