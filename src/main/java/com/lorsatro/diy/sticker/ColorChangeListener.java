/*
 * Receives the color chosen in ColorPickerView as an ARGB int.
 */
package com.lorsatro.diy.sticker;

public interface ColorChangeListener {
	public void onColorChanged(int color);
}
