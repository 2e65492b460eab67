/*
 * Callback fired when a text sticker's edit handle is tapped and released.
 */
package com.lorsatro.diy.sticker;

public interface OnStickerEditListener {
	public void onEdit(StickerView sticker);
}
