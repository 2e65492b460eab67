/*
 * Draws a bar from white through the current hue to black, rings the current saturation and value
 * on it, and lets a drag set them. ColorPicker pushes the hue with setHue and both values with
 * setSaturationValue. A touch writes the fields itself and calls picker.onSVChanged, after which
 * the getters return the new values.
 */
package com.lorsatro.diy.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorsatro.diy.util.DisplayUtil;

/**
 * Saturation and value of the ColorPicker's hue along one bar: white at the left end, the pure
 * hue in the middle, black at the right end.
 */
public class SVBar extends View {
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ColorPicker picker;
	private float hue;
	private float saturation = 1;
	private float value = 1;

	public SVBar(Context context) {
		this(context, null);
	}

	public SVBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		markerPaint.setStyle(Paint.Style.STROKE);
		markerPaint.setStrokeWidth(DisplayUtil.dpToPx(2));
	}

	void setColorPicker(ColorPicker picker) {
		this.picker = picker;
	}

	void setHue(float hue) {
		this.hue = hue;
		// A null shader makes the next onDraw rebuild the gradient for the new hue.
		barPaint.setShader(null);
		invalidate();
	}

	void setSaturationValue(float saturation, float value) {
		this.saturation = saturation;
		this.value = value;
		invalidate();
	}

	public float getSaturation() {
		return saturation;
	}

	public float getValue() {
		return value;
	}

	/** Position on the bar, 0 to 1, of the current saturation and value. */
	private float position() {
		// The left half is saturation at full value and the right half is value at full
		// saturation: value 0.5 gives 0.75, and saturation 0.4 with value 1 gives 0.2.
		return value < 1 ? 0.5f + (1 - value) / 2 : saturation / 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(DisplayUtil.dpToPx(200), widthMeasureSpec),
				resolveSize(DisplayUtil.dpToPx(30), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Both ends are inset by half the height so the ring, whose radius is 0.6 of that, stays
		// inside the view.
		float inset = getHeight() / 2f;
		if (barPaint.getShader() == null) {
			int pure = Color.HSVToColor(new float[] { hue, 1, 1 });
			barPaint.setShader(new LinearGradient(inset, 0, getWidth() - inset, 0,
					new int[] { Color.WHITE, pure, Color.BLACK }, null, Shader.TileMode.CLAMP));
		}
		barPaint.setStrokeWidth(getHeight() / 3f);
		canvas.drawLine(inset, inset, getWidth() - inset, inset, barPaint);
		float x = inset + position() * (getWidth() - 2 * inset);
		markerPaint.setColor(value < 0.5f ? Color.WHITE : Color.BLACK);
		canvas.drawCircle(x, inset, inset * 0.6f, markerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			float inset = getHeight() / 2f;
			float p = Math.max(0, Math.min(1, (event.getX() - inset) / (getWidth() - 2 * inset)));
			saturation = p < 0.5f ? p * 2 : 1;
			// This is the inverse of position(): p = 0.75 gives saturation 1 and value 0.5, which
			// maps back to 0.75.
			value = p < 0.5f ? 1 : 1 - (p - 0.5f) * 2;
			invalidate();
			if (picker != null)
				picker.onSVChanged();
		}
		// Claiming every event keeps the rest of the drag coming to this bar.
		return true;
	}
}
