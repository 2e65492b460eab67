/*
 * ViewPager whose paging can be switched off with setScanScroll, and which takes horizontal drags
 * from its children once they pass the system touch slop. While scrolling is off, both
 * interception and touch handling return false, so events go to the children or back to the
 * parent. Each scroll change of the pager is forwarded to an optional ViewFlowScrollListener, so
 * an indicator can follow the offset.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomViewPager extends ViewPager {

	/**
	 * 是否可以滑动，默认为可以滑动
	 */
	private boolean scanScroll = true;
	/** 点按时能识别为滑动的最小距离 (像素) */
	private int touchSlop=0;
	/** 按下位置的坐标 (像素) */
	private int lastX=0;
	/** 手势识别器 */
	private GestureDetector gestureDetector;
	/**
	 * Optional. onScrollChanged skips it while it is null.
	 */
	private ViewFlowScrollListener indicator;

	/**
	 * Both constructors set gestureDetector and touchSlop.
	 */
	public CustomViewPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
		//获取最小滑动距离
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		}
	
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
	
	public ViewFlowScrollListener getIndicator() {
		return indicator;
	}

	/**
	 * 手势识别器未消费且横向位移超过最小滑动距离时拦截事件.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		
			if (!scanScroll) {
				return false;
			}
			
			// lastX is set only on ACTION_DOWN, so deltaX on each move is the total horizontal
			// travel since the press, not the travel since the previous move.
			int x = (int) ev.getX(); 
			switch (ev.getAction()) { 
			case MotionEvent.ACTION_DOWN:      
			    //按下
			    lastX = x; 
			    break; 
			case MotionEvent.ACTION_MOVE: 
			    //滑动
			    int deltaX = lastX - x;     
			    // If the detector consumes the move, ViewPager's own interception decides.
			    // Otherwise the drag is claimed here once it passes the slop. For example, with
			    // touchSlop 16, a move from x 100 to x 83 gives deltaX 17 and is intercepted.
			    if (gestureDetector.onTouchEvent(ev)) { 
			            // 手势识别器已处理，交给父类判断
			            return super.onInterceptTouchEvent(ev);
			            
			    } else { 
			            // 横向位移超过最小滑动距离时拦截
			            if (Math.abs(deltaX) > touchSlop) {
			            	 return true;
			            }
			      } 
			    break;
			case MotionEvent.ACTION_UP:
				break;
			default:
			    break;
			}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (indicator != null) {
			indicator.onFlowScroll(l, t, oldl, oldt);
		}
	}
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
	
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	
	public void setIndicator(ViewFlowScrollListener indicator) {
		this.indicator = indicator;
	}
	
	public void setScanScroll(boolean scanScroll){
		this.scanScroll=scanScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This short-circuits: with scrolling off, super is never called, so the pager does not
		// move and the event is reported as unhandled.
		return scanScroll && super.onTouchEvent(ev);
	}
	
}
