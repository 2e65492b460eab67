/*
 * Composes one collage bitmap: a template supplies one target rectangle per slot, each slot names
 * an image path with an optional fractional crop and rotation, and render draws each loaded image
 * into its rectangle before masking the result with the background's alpha. Callers set the
 * template first, because it allocates the slot array that setPath, setSlot, fillRandom and
 * fillCyclic write into, then set the size and the image cache before calling render. setPaths
 * replaces the slot array itself, sized by its argument rather than by the template.
 */
package com.lorsatro.diy.phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.util.List;
import java.util.Random;

import com.lorsatro.diy.bitmap.PageBitmapCache;

/**
 * 拼图生成器：组合多张图为一张图片
 */
public class CollageComposer {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Rect backgroundBounds = new Rect();
	private Rect outputBounds = new Rect();
	private Matrix matrix = new Matrix();
	private Matrix tempMatrix = new Matrix();

	private int width, height;

	private PageBitmapCache imageLoader;
	private Bitmap background;
	private CollageTemplate template;
	private CollageSlot[] slots;

	Bitmap output;

	public void setSize(int w, int h) {
		width = w;
		height = h;

		outputBounds.set(0, 0, w, h);
	}

	/**
	 * Picks the largest centered region of src that has dst's aspect ratio. Example: a 400x400 src
	 * into a 200x100 dst (ratio 2) takes the first branch, with newHeight 200 and delta 100,
	 * giving crop (0,100,400,300).
	 */
	public static Rect centerCropRect(Bitmap src, Rect dst) {

        float dstRatio = dst.width() / (float) dst.height();
        float srcRatio = src.getWidth() / (float) src.getHeight();

        Rect crop;
        if (dstRatio > srcRatio) {
            float newHeight = src.getWidth() / dstRatio;
            int delta = (int) ((src.getHeight() - newHeight) / 2);
            crop = new Rect(0, delta, src.getWidth(), src.getHeight() - delta);
		} else {
            float newWidth = src.getHeight() * dstRatio;
            int delta = (int) ((src.getWidth() - newWidth) / 2);
            crop = new Rect(delta, 0, src.getWidth() - delta, src.getHeight());
		}
		return crop;
	}

	/**
	 * fr holds left, top, right and bottom as fractions of the bitmap size once it is rotated by
	 * rotation degrees. Example: {0.25,0,0.75,1} on 400x200 gives (100,0,300,200) at 0 degrees and
	 * (50,0,150,400) at 90.
	 */
	public static RectF fractionToRect(Bitmap src, float[] fr, int rotation) {
		int w = rotation % 180 == 0 ? src.getWidth() : src.getHeight();
		int h = rotation % 180 == 0 ? src.getHeight() : src.getWidth();
		RectF rc = new RectF(fr[0] * w, fr[1] * h, fr[2] * w, fr[3] * h);
		return rc;
	}

	/**
	 * Reuses an existing slot object, but setPath clears its crop and rotation, so that image is
	 * then drawn center-cropped.
	 */
	public void setPath(int position, String path) {
		if (slots[position] == null)
			slots[position] = new CollageSlot(path);
		else
			slots[position].setPath(path);
	}

	public void setSlot(int position, String path, float[] crop, int rotation) {
		if (slots[position] == null)
			slots[position] = new CollageSlot(path);
		else
			slots[position].setPath(path);

		slots[position].setTransform(crop, rotation);
	}

	/**
	 * The previous background is recycled when replaced, so a bitmap handed in here must not be
	 * used after a newer one is set; passing null only clears it.
	 */
	public void setBackground(Bitmap bmp) {
		if (background != null && !background.isRecycled()) {
			background.recycle();
			background = null;
		}

		if (bmp != null) {
			background = bmp;
			backgroundBounds.set(0, 0, bmp.getWidth(), bmp.getHeight());
		}
	}

	public void setImageLoader(PageBitmapCache loader) {
		imageLoader = loader;
	}

	public void setTemplate(CollageTemplate tmpl) {
		template = tmpl;
		slots = new CollageSlot[tmpl.getRectCount()];
	}

	public String getPath(int position) {
		if (slots == null || slots.length <= position
				|| slots[position] == null)
			return null;
		return slots[position].getPath();
    }

	/**
	 * Overwrites every slot with a randomly chosen path, so one image may land in several slots
	 * and any earlier crops are lost; a null or empty list leaves the slots unchanged.
	 */
	public void fillRandom(List<String> imageList) {
        if (imageList == null)
            return;
		final int listSize = imageList.size();
		if (listSize == 0)
			return;

        Random random = new Random();
		for (int slot = 0; slot < slots.length; slot++) {
			int idx = random.nextInt(listSize);
			if (listSize <= idx)
				break;

			slots[slot] = new CollageSlot(imageList.get(idx));
		}
	}

    public void setPaths(String[] paths) {
        slots = new CollageSlot[paths.length];
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null)
                slots[i] = new CollageSlot(paths[i]);
        }

    }

	/**
	 * Assigns paths in list order, wrapping to the start when they run out: 3 paths over 5 slots
	 * use indices 0,1,2,0,1. An empty list fails the size check on the first slot and leaves
	 * everything unchanged.
	 */
	public void fillCyclic(List<String> imageList) {
        if ((imageList == null) || (slots == null))
            return;

        int index = 0;
		for (int slot = 0; slot < slots.length; slot++) {
			if (index == imageList.size())
				index = 0;

			if (imageList.size() <= index)
				break;

			slots[slot] = new CollageSlot(imageList.get(index++));
		}
	}

	public boolean hasPhoto() {
        if (slots != null)
            for (CollageSlot slot : slots)
                if (slot != null)
                    return true;
		return false;
	}

	public boolean isFull() {
        if (slots != null)
            for (CollageSlot slot : slots)
                if (slot == null)
                    return false;
        return true;
	}

	public String[] getPaths() {
		String[] paths = new String[slots.length];

		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null)
				paths[i] = slots[i].getPath();
		}

		return paths;
	}

	public CollageSlot[] getSlots() {
		return slots;
	}

	/**
	 * Returns null until setSize gives a non-zero size; a slot is skipped, leaving its rectangle
	 * transparent, when there is no image loader or its bitmap is missing or recycled.
	 */
	public Bitmap render() {
		if (width == 0 || height == 0) {
			return null;
		}

		output = null;
		output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		for (int i = 0; i < slots.length; i++) {
			CollageSlot slot = slots[i];
			if (slot == null)
				continue;

			if (imageLoader == null)
				continue;

			Bitmap bmp = imageLoader.getBitmap(slot.getPath());
			if (bmp == null || bmp.isRecycled())
				continue;

			Rect rc = template.getRect(i);
			if (slot.getCrop() != null) {

				// rotate around the center, then move back into the rotated bounds
				float dx = bmp.getWidth() / 2.0f;
				// For a 400x200 bitmap at 90 degrees, rotating about the center spans x -100..100
				// and y -200..200, so translating by (dy, dx) = (100, 200) lands it in 0..200 x
				// 0..400, the rotated bounds fractionToRect measures in.
				float dy = bmp.getHeight() / 2.0f;
				matrix.setTranslate(-dx, -dy);
				matrix.postRotate(slot.getRotation());
				if (slot.getRotation() % 180 == 0)
					matrix.postTranslate(dx, dy);
				else
					matrix.postTranslate(dy, dx);

				canvas.save();
				canvas.clipRect(rc);
				// Maps the crop region, in rotated-bitmap coordinates, onto the slot rectangle
				// with FILL, stretching it if the aspect ratios differ; the clip cuts off anything
				// drawn outside the rectangle.
				tempMatrix.setRectToRect(fractionToRect(bmp, slot.getCrop(), slot.getRotation()),
						new RectF(rc), Matrix.ScaleToFit.FILL);
				matrix.postConcat(tempMatrix);
				canvas.drawBitmap(bmp, matrix, paint);
				canvas.restore();
            } else {
				Rect crop = centerCropRect(bmp, rc);
				canvas.drawBitmap(bmp, crop, rc, paint);
			}
		}

		// mask the composed images with the background's alpha
		if (background != null && !background.isRecycled()) {
			// DST_IN keeps the composed pixels only in proportion to the background's alpha;
			// resetting the mode to null keeps the next render's photo draws normal.
			paint.setXfermode(xfermode);
			canvas.drawBitmap(background, backgroundBounds, outputBounds, paint);
			paint.setXfermode(null);
		}

		return output;
	}

}
