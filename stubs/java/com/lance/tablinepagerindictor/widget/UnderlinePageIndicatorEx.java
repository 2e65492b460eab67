/*
 * Stand-in for com.lance.tablinepagerindictor.widget.UnderlinePageIndicatorEx (no library is
 * served; a small working replacement written from its callers): draws a line under the tab of the
 * current page of a TabPageIndicator's tab layout, following the page scroll it is passed.
 */
package com.lance.tablinepagerindictor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class UnderlinePageIndicatorEx extends View implements ViewPager.OnPageChangeListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private LinearLayout tabLayout;
	private boolean fades;
	private boolean scrolling;
	private int position;
	private float offset;

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFF5000);
	}

	/** Keeps the pager for its current page; page changes come from the tab indicator. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		position = pager.getCurrentItem();
		invalidate();
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		invalidate();
	}

	public void setmTabLayout(LinearLayout layout) {
		tabLayout = layout;
		invalidate();
	}

	public void notifyDataSetChanged() {
		if (viewPager != null) {
			position = viewPager.getCurrentItem();
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tabLayout == null || position >= tabLayout.getChildCount() || (fades && !scrolling)) {
			return;
		}
		View tab = tabLayout.getChildAt(position);
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabLayout.getChildAt(position + 1);
		if (next != null) {
			left += (next.getLeft() - left) * offset;
			right += (next.getRight() - right) * offset;
		}
		float scroll = tabLayout.getParent() instanceof View ? ((View) tabLayout.getParent()).getScrollX() : 0;
		canvas.drawRect(left - scroll, 0, right - scroll, getHeight(), paint);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.position = position;
		offset = positionOffset;
		invalidate();
	}

	public void onPageSelected(int position) {
		this.position = position;
		offset = 0;
		invalidate();
	}

	/** With fades set, the line shows only while the pages move. */
	public void onPageScrollStateChanged(int state) {
		scrolling = state != ViewPager.SCROLL_STATE_IDLE;
		invalidate();
	}
}
