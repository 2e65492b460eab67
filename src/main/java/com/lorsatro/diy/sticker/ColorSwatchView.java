/*
 * Renders one palette swatch as a square ImageView whose background carries the color and whose
 * tag holds that color, or null for a drawable-only swatch; ColorPickerView reads the tag on
 * click.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorsatro.diy.R;

class ColorSwatchView extends ImageView {

	final ColorPickerView parentPicker;

	public ColorSwatchView(ColorPickerView parent, Context context) {
		this(parent, context, null);
		
	}
	
	public ColorSwatchView(ColorPickerView parent, Context context,
			AttributeSet attrs) {
		this(parent, context, attrs, 0);
	}
	
	public ColorSwatchView(ColorPickerView parent, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		parentPicker = parent;
		
		setImageResource(R.drawable.shape_color_swatch);
	}
	
	public void setSwatchColor(int color) {
		setTag(color);
		Drawable drawable;
		// White gets its own drawable with no tint; every other color tints the shared selector
		// drawable with MULTIPLY.
		if (color == Color.WHITE) {
			drawable = getContext().getResources().getDrawable(R.drawable.selector_border_2);
		} else {
			drawable = getContext().getResources().getDrawable(R.drawable.selector);
			drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		}
		setBackgroundDrawable(drawable);
	}
	
	public void setSwatchDrawable(Drawable drawable) {
		setTag(null);
		setBackgroundDrawable(drawable);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		// Height is forced to the measured width and each side is padded by a quarter of it: a
		// width of 100 gives padding 25, leaving a 50 px center for the image.
		this.setPadding(width >> 2, width >> 2, width >> 2, width >> 2);
		setMeasuredDimension(width, width);
	}
}
