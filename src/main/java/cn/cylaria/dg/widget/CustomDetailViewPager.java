/*
 * ViewPager that takes over horizontal drags itself. It remembers where each touch went down, and
 * on a move whose horizontal distance from that point exceeds the system touch slop, it intercepts
 * unless its gesture detector consumed the move. Every other event goes through ViewPager's usual
 * interception.
 */
package cn.cylaria.dg.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomDetailViewPager extends ViewPager {
	private int lastTouchX = 0;

	private GestureDetector gestureDetector;

	private int touchSlop = 0;

	public CustomDetailViewPager(Context act) {
		super(act);
		gestureDetector = new GestureDetector(act, new DetailGestureListener(this));
		// Scaled touch slop is the device's minimum distance in pixels before a touch counts as a
		// drag.
		this.touchSlop = ViewConfiguration.get(act).getScaledTouchSlop();
	}

	/**
	 * Both constructors set the gesture detector and touch slop.
	 */
	public CustomDetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new DetailGestureListener(this));
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

	public void setScanScroll(boolean isCanScroll) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int pos = (int) event.getX();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			lastTouchX = pos;
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the down point, not the previous move, since lastTouchX changes only
			// on ACTION_DOWN. With slop 16, down at x=200 and a move at x=180, delta is 20, so the
			// move is intercepted if the detector returns false.
			int delta = lastTouchX - (int) event.getX();
			boolean boo = gestureDetector.onTouchEvent(event);
			// Intercept horizontal drags beyond the touch slop that the gesture detector did not consume
			if (!boo && Math.abs(delta) > touchSlop)
				return true;
			break;
		default:break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public final void setCurrentItem(int item, boolean smoothScroll)
	{
	   super.setCurrentItem(item, smoothScroll);
	}
}
