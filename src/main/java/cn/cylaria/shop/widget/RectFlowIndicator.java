/*
 * Page indicator drawn as a full-width track rectangle with a sliding filled bar, driven by a
 * ViewPager or a ViewFlow. setViewPager or setViewFlow must run before any scroll callback,
 * because onFlowScroll reads the pager's width. Each scroll then stores the pager's horizontal
 * offset and redraws. onMeasure splits the pager's measured width among count pages to get the bar
 * width, and onDraw moves the bar by one bar width plus spacing for each full page scrolled.
 * Colors and page count come from the CircleFlowIndicator styleable when the view is built from
 * XML.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.R;

/**
 * 矩形滑块样式的页面指示器, 用于 {@link ViewPager} 或 {@link ViewFlow}.
 */
public class RectFlowIndicator extends View implements ViewFlowScrollListener {

	private final Paint strokePaint;
	private final Paint fillPaint;
	/**
	 * Typed as ViewGroup so either a ViewPager or a ViewFlow can drive the indicator. Null until a
	 * setter runs.
	 */
	private ViewGroup viewPager;
	/**
	 * Last horizontal scroll offset of the pager, in pixels.
	 */
	private int scrollOffset = 0;
	private int viewWidth = 0;
	/**
	 * Thickness of the track and the bar in pixels, fixed at 5.
	 */
	private int height = 5;
	/**
	 * Page count, taken from XML or, for a ViewFlow, from its view count at measure time.
	 */
	private int count = 3;
	/**
	 * Gap between page slots. No code here changes it from 0.
	 */
	private float spacing = 0;
	/**
	 * Bar width. It is computed in measureWidth while it is not positive, then kept.
	 */
	private int pageWidth;

	public RectFlowIndicator(Context context) {
		super(context);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Without attributes, both paints are white and filled.
		initPaints(0xFFFFFFFF, 0xFFFFFFFF, 1, 0);
	}

	public RectFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		 final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
			// Attributes are read by index into the CircleFlowIndicator styleable: 0 fill color, 1
			// stroke color, 3 count, 4 stroke type, 5 fill type.
			int FillType = a.getInt(5, 1);
			int fillColor = a.getColor(0, 0xFFFFFFFF);
			int strokeType = a.getInt(4, 0);
			int strokeColor = a.getColor(1, 0x44FFFFFF);
			count = a.getInt(3, 3);
			initPaints(fillColor, strokeColor, FillType, strokeType);
			// The TypedArray must not be read after recycle.
			a.recycle();
	}

	/**
	 * Determines the width of this view
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The width of the view, honoring constraints from measureSpec
	 */
	private  int measureWidth(int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// With no pager attached, the unconstrained width stays 0.
			if (viewPager != null) {
				if (viewPager instanceof ViewFlow) {
					count = ((ViewFlow) viewPager).getViewsCount();
				}
				if (pageWidth <= 0)
					pageWidth = Math.round((viewPager.getMeasuredWidth() - spacing * (count - 1) - getPaddingLeft() - getPaddingRight()) / count);

				// Example: a pager 1080 px wide with count 3, spacing 0 and no padding gives
				// pageWidth 360 and a result of 3*360 + 0 + 1 = 1081, which AT_MOST may then clip.
				result = (int) (getPaddingLeft() + getPaddingRight() + (count * pageWidth) + (count - 1) * spacing + 1);
			}
			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by
				// measureSpec
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * Determines the height of this view
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The height of the view, honoring constraints from measureSpec
	 */
	private  int measureHeight(int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Height wraps the bar: 5, plus the vertical padding, plus 1.
			result = height + getPaddingTop() + getPaddingBottom() + 1;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private void initPaints(int fillColor, int strokeColor, int FillType, int strokeType) {
		// Every stroke type maps to FILL, so the track is always a solid rectangle.
		switch (strokeType) {
		case 0:
			strokePaint.setStyle(Paint.Style.FILL);
			break;
		case 1:
			strokePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			strokePaint.setStyle(Paint.Style.FILL);
			break;
		}
		strokePaint.setColor(strokeColor);

		// Fill type 0 outlines the bar. Any other value fills it.
		switch (FillType) {
		case 0:
			fillPaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
			fillPaint.setStyle(Paint.Style.FILL);
			break;
		default:
			fillPaint.setStyle(Paint.Style.FILL);
			break;
		}

		fillPaint.setColor(fillColor);
	}

	@Override
	public void onFlowScroll(int l, int t, int oldl, int oldt) {
		this.scrollOffset = l;
		// Reading the width here covers a setter that ran before the pager was laid out, when
		// getWidth() was still 0.
		viewWidth = viewPager.getWidth();
		invalidate();
	}

	@Override
	public void onFlowSelected(View view, int position) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// pageFillRadius is just the bar width. shift is how far the bar moves per page.
		float pageFillRadius = pageWidth;
		float shift = (pageFillRadius + spacing);
		float cX = 0;
		float StartX = getPaddingLeft();
		final int height = this.height;
		// Example: with viewWidth 1080, pageWidth 360 and spacing 0, a scroll of 540 (half a page)
		// moves the bar 180 px. A zero width skips the division and leaves the bar at the start.
		if (viewWidth != 0)
			cX = scrollOffset * shift / viewWidth;

		// The track spans the whole view width and ignores padding. The bar starts at the left
		// padding.
		canvas.drawRect(new RectF(0, getPaddingTop(), getWidth(), getPaddingTop() + height), strokePaint);
		canvas.drawRect(new RectF(StartX + cX, getPaddingTop(), StartX + cX + pageWidth, getPaddingTop() +  height), fillPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int height = measureHeight(heightMeasureSpec);
		final int width = measureWidth(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}


	/**
	 * Define the color of the page indicator.
	 * 
	 * @param color
	 */
	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	/**
	 * Define the border color of the page indicator.
	 * 
	 * @param color
	 */
	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	@Override
	public  void setViewFlow(ViewFlow  viewFlow) {
		this.viewPager = viewFlow;
		viewWidth = viewPager.getWidth();
		invalidate();
	}

	public  void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewWidth = viewPager.getWidth();
		invalidate();
	}

}
