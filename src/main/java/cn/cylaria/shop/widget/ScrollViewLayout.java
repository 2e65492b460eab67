/*
 * Lays out its children as a top-to-bottom stack in the size it is given. While a finger moves
 * over it, it shows or hides a bound hint text according to how far the bound staggered grid has
 * scrolled. bindViews must run before the first move event, because the interception code reads
 * both bound views.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c.a.a.a.e;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

public class ScrollViewLayout extends ViewGroup {

	private EmptyMarker childTouchListener;
	private PullToRefreshStaggeredGridView refreshableView = null;
	private TextView hintText;

	public ScrollViewLayout(Context context) {
		super(context);
	}

	public ScrollViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindViews(PullToRefreshStaggeredGridView refreshableView,
			TextView hintText) {
		this.refreshableView = refreshableView;
		this.hintText = hintText;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	/**
	 * Only ACTION_MOVE is examined, and the event is never taken here because the result always
	 * comes from the superclass. If the grid's getFirstPosition result is above 10 (for example
	 * 11) the hint is shown; at 10 or below it is hidden.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if ((((e) refreshableView
					.getRefreshableView()).getFirstPosition()) > 10) {
				hintText.setVisibility(View.VISIBLE);
			} else {
				hintText.setVisibility(View.GONE);
			}
		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Stack the children vertically
		int h = 0;
		// Each child is placed at left 0 and at the running height. With child heights 100 and
		// 200, the second child spans 100 to 300.
		for (int i = 0, childCount = this.getChildCount(); i < childCount; i++) {
			View childV = this.getChildAt(i);
			int width = childV.getMeasuredWidth();
			int height = childV.getMeasuredHeight();
			childV.layout(0, h, width, h + height);
			h += height;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size comes from the specs whatever their mode, so even an AT_MOST spec yields the
		// full offered size. The children are measured with the same specs.
		int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);

		this.setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public void setOnChildTouchListerner(EmptyMarker listener) {
		childTouchListener = listener;
	}

}
