package com.lorsatro.diy.sticker;

/**
 * Snapshot of a sticker's placement in layout pixels, plus the size of the layout it was measured
 * in, so that it can be redrawn at another scale.
 */
public class StickerInfo {
	@com.d.a.a.a_2 public String path;
	@com.d.a.a.a_2 public int x;
	@com.d.a.a.a_2 public int y;
	@com.d.a.a.a_2 public int width;
	@com.d.a.a.a_2 public int height;
	@com.d.a.a.a_2 public float rotation;
	
	@com.d.a.a.a_2 public int canvasWidth;
	@com.d.a.a.a_2 public int canvasHeight;
	
	@com.d.a.a.a_2 public String text;
	@com.d.a.a.a_2 public int textColor;
	@com.d.a.a.a_2 public float textSize;
}
