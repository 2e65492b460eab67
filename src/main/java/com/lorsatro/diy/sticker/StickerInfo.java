/*
 * Saveable snapshot of a placed sticker: position, size and rotation in pixels of its parent
 * layout, plus the text fields of text stickers. Every field is Gson-exposed.
 */
package com.lorsatro.diy.sticker;

public class StickerInfo {
	@com.google.gson.annotations.Expose public String path;
	@com.google.gson.annotations.Expose public int x;
	@com.google.gson.annotations.Expose public int y;
	@com.google.gson.annotations.Expose public int width;
	@com.google.gson.annotations.Expose public int height;
	@com.google.gson.annotations.Expose public float rotation;
	
	/**
	 * Parent size at capture, used to rescale x, y, width and height onto other canvases.
	 */
	@com.google.gson.annotations.Expose public int canvasWidth;
	@com.google.gson.annotations.Expose public int canvasHeight;
	
	@com.google.gson.annotations.Expose public String text;
	@com.google.gson.annotations.Expose public int textColor;
	@com.google.gson.annotations.Expose public float textSize;
}
