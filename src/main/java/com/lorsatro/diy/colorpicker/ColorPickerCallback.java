/*
 * Callback interface that reports a chosen color as an int.
 */
package com.lorsatro.diy.colorpicker;

public interface ColorPickerCallback {
	public abstract void onColorSelected(int color);
}
