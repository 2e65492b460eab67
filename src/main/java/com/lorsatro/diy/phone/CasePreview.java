/*
 * Draws a template frame bitmap stretched over the whole view, then a composed photo bitmap at the
 * origin, and reports taps on the template's slot rectangles. setPlaceholder supplies the frame
 * and the slot rectangles, onMeasure sizes destRect from the measure specs, and srcRect holds the
 * full bounds of whichever bitmap setBaseBitmap or setPlaceholder received last. A press and a
 * release on the same slot call the listener with the slot index and its height-to-width ratio.
 */
package com.lorsatro.diy.phone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.lorsatro.diy.sticker.StickerLayout;

import java.util.List;

public class CasePreview extends StickerLayout {

	/**
	 * Fully transparent, so drawColor in onDraw leaves what lies beneath visible.
	 */
	private int backgroundColor = 0x00000000;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	private Bitmap photoBitmap;
	private Bitmap baseBitmap;

	private Bitmap placeholderBitmap;
	/**
	 * Left and top stay 0, so this always covers the whole of the last bitmap whose size was set.
	 */
	private Rect srcRect = new Rect();
	/**
	 * Filled in onMeasure with the measured width and height, so the frame is stretched over the
	 * entire view.
	 */
	private Rect destRect = new Rect();

	private SlotChosenListener rectClickListener;
	private List<Rect> rects;
	/**
	 * Slot index recorded on ACTION_DOWN, or -1 when the press missed every slot.
	 */
	private int pressedIndex;

	public CasePreview(Context context) {
		this(context, null);
	}

	public CasePreview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Scans from the last rectangle to the first, so where slots overlap the later one wins; gives
	 * -1 when no rectangles are set or none contains the point.
	 */
	private int getTouchIndex(int x, int y) {
		if (rects != null) {
			for (int i = rects.size() - 1; i >= 0; i--) {
				if (rects.get(i).contains(x, y)) {
					Log.d("CasePreview", "getTouchIndex------>i" + i);
					return i;
				}
			}
		}
		return -1;
	}

	public void setBaseBitmap(Bitmap baseBitmap) {
		this.baseBitmap = baseBitmap;
		srcRect.right = baseBitmap.getWidth();
		srcRect.bottom = baseBitmap.getHeight();
	}

	public void setPlaceholder(Bitmap bitmap, CollageTemplate template) {
		placeholderBitmap = bitmap;
		srcRect.right = placeholderBitmap.getWidth();
		srcRect.bottom = placeholderBitmap.getHeight();
		// These rectangles are the hit areas that getTouchIndex tests.
		rects = template.getRects();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(backgroundColor);

		if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
			// The whole frame is scaled into destRect, e.g. a 300x600 frame in a 540x1080 view is
			// drawn 1.8 times larger.
			canvas.drawBitmap(placeholderBitmap, srcRect, destRect, paint);
			Log.d("CasePreview", "mPlaceholderBitmap走起");
		}
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			// Drawn unscaled at the top-left, so it covers the view only when it was rendered at
			// the view's size.
			canvas.drawBitmap(photoBitmap, 0, 0, paint);
			Log.d("CasePreview", "mPhotoBitmap走起");
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		destRect.bottom = MeasureSpec.getSize(heightMeasureSpec);
		destRect.right = MeasureSpec.getSize(widthMeasureSpec);
		Log.d("CasePreview", "dbg_onMeasure制作壳子的预览界面：mDestR.bottom==" + destRect.bottom + "    mDestR.right==" + destRect.right);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = false;

		int index = getTouchIndex((int) event.getX(), (int) event.getY());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedIndex = index;
			// Returning false for a press outside every slot means this view gets no further
			// events of that gesture.
			consumed = pressedIndex != -1;
			break;

		case MotionEvent.ACTION_UP:
			// a click only counts when released on the slot that was pressed
			if (index == pressedIndex) {
				if (rectClickListener != null) {
					Rect tempRect = rects.get(index);
					// The ratio is height over width, e.g. a slot 200 wide and 300 high gives 1.5.
					rectClickListener.onSlotChosen(index, (float) tempRect.height() / (float) tempRect.width());
				}
				consumed = true;
			}
			break;

		default:
			// Moves and other actions are consumed so the gesture keeps arriving here until
			// ACTION_UP.
			consumed = true;
			break;
		}

		return consumed;
	}

	public void setOnRectClickListener(SlotChosenListener listener) {
		rectClickListener = listener;
	}

	public void setPhoto(Bitmap photo) {
		photoBitmap = photo;
	}
}
