/*
 * Page indicator for a ViewPager: it registers itself as the pager's page listener, remembers the
 * selected page and redraws one dot per adapter page, filled dark for the current page and
 * outlined light for the others. The page count is read from the adapter at each draw.
 */
package com.lorsatro.diy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, centered in a row; the dot of the page shown is filled. It
 * follows the pager as its page listener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 3 dp, so dots keep the same physical size on any screen density.
		radius = 3 * getResources().getDisplayMetrics().density;
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// This sets the pager's page listener, replacing any listener set before.
		pager.setOnPageChangeListener(this);
		currentPage = pager.getCurrentItem();
		invalidate();
	}

	public void setCurrentItem(int item) {
		// setViewPager must come first; before it viewPager is null and this call throws
		// NullPointerException.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	/** Call after the pager's adapter changed its page count. */
	public void notifyDataSetChanged() {
		// A redraw is enough, because onDraw reads the page count from the adapter each time.
		invalidate();
	}

	private int getCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// One dot's diameter plus vertical padding, plus one pixel so the outlined dots are not
		// clipped at the edges.
		int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom() + 1;
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		float spacing = radius * 3;
		// Dot centers are 3 radii apart and centered; for width 300, radius 6 and 3 pages, spacing
		// is 18 and centers fall at 132, 150 and 168. With no pages nothing is drawn.
		float x = (getWidth() - spacing * (count - 1)) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
			canvas.drawCircle(x + i * spacing, y, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
