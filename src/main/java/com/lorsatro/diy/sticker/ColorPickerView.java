/*
 * Lets the user pick a color either from a palette of three rows of seven swatches or from an
 * inflated wheel-and-bar picker, showing one or the other inside the same frame. Preset swatches
 * carry their color as a tag, and the one swatch without a tag opens the picker. Clicks, picker
 * changes and setColor all update the color field; clicks and picker changes also notify the
 * ColorChangeListener, while setColor notifies it only for black or white.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorsatro.diy.R;
import com.lorsatro.diy.colorpicker.ColorPicker;
import com.lorsatro.diy.colorpicker.ColorPickerCallback;
import com.lorsatro.diy.colorpicker.SVBar;
import com.lorsatro.diy.util.DisplayUtil;

public class ColorPickerView extends FrameLayout implements View.OnClickListener,
		ColorPickerCallback {
	
	private ColorChangeListener listener;
	private ColorPicker colorPicker;
	private LinearLayout palette;
	
	/**
	 * Current color; getColor returns it, and onClick, onColorSelected and setColor overwrite it.
	 */
	private int color =  Color.BLACK;
	
	// the last entry (0) is the slot of the custom color button
	private final int[] presetColors = {Color.BLACK,Color.WHITE,0xfffc3d39,0xfffd9426,0xfffecb2f,
										0xff53d769,0xff3cabda,0xff157efb,0xff595ad3,0xfffc3159,
										0xff8e8e93,0xffc7c7cc,0xffd2eefb,0xffe1f7d9,0xfffc4c82,
										0xfffed3e0,0xff93e4e3,0xffbce58b,0xffdcb8ef,0xffb28964, 0};
	/**
	 * The swatch currently marked selected, kept so that it can be deselected when another is
	 * chosen.
	 */
	private View selectedView;
	private View pickerContainer;
	
	public ColorPickerView(Context context) {
		this(context, null);
	}
	
	public ColorPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ColorPickerView(Context context, AttributeSet attrs, int defStyles) {
		super(context, attrs, defStyles);
		palette = new LinearLayout(context);
		palette.setBackgroundColor(Color.WHITE);
		palette.setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = DisplayUtil.dpToPx(5);
		layoutParams.topMargin = DisplayUtil.dpToPx(5);
		layoutParams.leftMargin = DisplayUtil.dpToPx(5);
		layoutParams.rightMargin = DisplayUtil.dpToPx(5);

		for (int j = 0; j < 3; ++j) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 7; ++i) {
				ColorSwatchView swatch = new ColorSwatchView(this, getContext());
                // Position 20, the last of 21, becomes the custom-color button with no tag, so its
                // presetColors entry is never used as a color.
                if (j * 7 + i == 20) {
                    swatch.setSwatchDrawable(getContext().getResources().
                            getDrawable(R.drawable.sticker_color_picker));
                } else {
                    swatch.setSwatchColor(presetColors[j * 7 + i]);
                    swatch.setTag(presetColors[j * 7 + i]);                    
                }
				// The 100 px base width is only a starting size; weight 1 splits the row's spare
				// width equally among the seven, and ColorSwatchView then makes each swatch
				// square.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 100);
				lp.weight = 1;
				lp.bottomMargin = DisplayUtil.dpToPx(5);
				lp.topMargin = DisplayUtil.dpToPx(5);
				lp.leftMargin = DisplayUtil.dpToPx(5);
				lp.rightMargin = DisplayUtil.dpToPx(5);
				swatch.setOnClickListener(this);
				row.addView(swatch, lp);
			}
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
			rowParams.weight = 1;
			palette.addView(row, rowParams);
		}
		
		requestLayout();
		
		LayoutInflater inflater = LayoutInflater.from(context);
		pickerContainer = inflater.inflate(R.layout.color_picker_2, null, false);
		colorPicker = (ColorPicker)pickerContainer.findViewById(R.id.picker);
		colorPicker.setSVBar((SVBar)pickerContainer.findViewById(R.id.svbar));
		// The picker starts at opaque red until setColor pushes another color into it.
		colorPicker.setColor(0xffff0000);
		colorPicker.setOnColorChangedListener(this);
		pickerContainer.findViewById(R.id.back_to_palette).setOnClickListener(this);
		palette.requestLayout();
		pickerContainer.requestLayout();
		pickerContainer.setVisibility(View.GONE);
		
		addView(palette, layoutParams);
		addView(pickerContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	    

	/**
	 * Called by the picker as the user adjusts it; this does not change which swatch is selected.
	 */
	@Override
	public void onColorSelected(int color) {
		this.color = color;
		if (listener != null)
			listener.onColorChanged(color);
	}
	
	public int getColor() {
		return color;
	}

	@Override
	public void onClick(View v) {
		// The picker's back button returns to the palette; any other click comes from a swatch.
		if (v.getId() == R.id.back_to_palette) {
			pickerContainer.setVisibility(View.INVISIBLE);
			palette.setVisibility(View.VISIBLE);
		} else {
			if (selectedView != null)
				selectedView.setSelected(false);
			v.setSelected(true);
			selectedView = v;
			// A null tag marks the custom button: switch to the picker and adopt whatever color it
			// currently holds.
			if (v.getTag() == null) {
				palette.setVisibility(View.INVISIBLE);
				pickerContainer.setVisibility(View.VISIBLE);
				color = colorPicker.getColor();
			} else {
				color = (Integer)v.getTag();
			}
			
			if (listener != null)
				listener.onColorChanged(color);
		}
		
	}
	
	/**
	 * Black and white notify the listener directly; other colors are pushed into the picker
	 * instead. The swatch whose tag equals the color is then selected, and a color with no
	 * matching preset shows the picker in place of the palette.
	 */
	public void setColor(int color) {
		this.color = color;
		if (this.color == Color.BLACK || this.color == Color.WHITE) {
			if (listener != null)
				listener.onColorChanged(color);
		} else {
			colorPicker.setColor(color);
		}
		if (selectedView != null)
			selectedView.setSelected(false);
		selectedView = palette.findViewWithTag(color);
		if (selectedView == null) {
			palette.setVisibility(View.GONE);
			pickerContainer.setVisibility(View.VISIBLE);
		} else {
			selectedView.setSelected(true);
		}
	}
	
	public void setOnColorChangeListener(ColorChangeListener colorChangeListener) {
		listener = colorChangeListener;
		
	}

}
