/*
 * ScrollView that decides whether to take vertical drags from its children. The decision depends
 * on drag direction, the touch slop, and the shared flags AppFlags.interceptEnabled and
 * AppFlags.atBottom. It writes atBottom itself on every intercepted move and on over-scroll, so
 * other readers of AppFlags see whether this view has reached the end of its content. Each scroll
 * change reports the new top offset to an optional OnIndexSelectedListener.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import cn.cylaria.app.AppFlags;

public class GoodsScrollView extends ScrollView {

	/** 按下位置的坐标 (像素) */
	private int lastY = 0;
	private Context context;
	/** 点按时能识别为滑动的最小距离 (像素) */
	private int touchSlop = 0;
	/** 手势识别器 */
	private GestureDetector gestureDetector;
	/**
	 * Receives only the new vertical offset t from onScrollChanged.
	 */
	private OnIndexSelectedListener scrollListener;

	
	public GoodsScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context,
				new GoodsScrollGestureListener(this));
		setFadingEdgeLength(0);
		this.context = context;
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
       
	}

	/**
	 * Delegates to the AttributeSet constructor so the gesture detector and touch slop get set;
	 * the three-argument constructor sets both itself.
	 */
	public GoodsScrollView(Context context) {
		this(context, null);
	}

	public GoodsScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context,
				new GoodsScrollGestureListener(this));
		setFadingEdgeLength(0);
		this.context = context;
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// dy is measured from the ACTION_DOWN position. It is positive when the finger moves
			// up and negative when it moves down.
			int dy = lastY - (int) e.getY();

			// 记录是否已滚动到底部
			if (getScrollY()+getHeight()>=computeVerticalScrollRange()) {
				AppFlags.atBottom = true;
			}else {
				AppFlags.atBottom = false;
			}
				
			// A move the gesture detector does not consume is never intercepted.
			if (gestureDetector.onTouchEvent(e)) {
				
				// Past the slop, the first match wins. A downward drag at the top goes to the
				// child. With interception on, upward drags are taken except at the bottom, and
				// downward drags elsewhere are taken. With interception off, false is returned.
				if (Math.abs(dy) > touchSlop) {
					if (getScrollY() == 0 && dy <0) {
						return false;
					}
					else if (AppFlags.interceptEnabled&&!AppFlags.atBottom&& dy > 0) {
						return true;
					}else if (AppFlags.interceptEnabled&&AppFlags.atBottom&& dy > 0) {
						return false;
					}else if (AppFlags.interceptEnabled&&AppFlags.atBottom&& dy < 0) {
						return true;
					}else if ((!AppFlags.interceptEnabled&&AppFlags.atBottom)||(!AppFlags.interceptEnabled&&!AppFlags.atBottom))
						return false;
					else if (!AppFlags.interceptEnabled) {
						return true;
				    }else if (dy < -touchSlop&&AppFlags.atBottom) {
				    	return true; 
				    }
				    else if (!AppFlags.atBottom) {
						return true;
					}
					else if(dy>touchSlop)
						return false;
				   
				} 
				// Reached only for moves within the slop. A disabled flag hands these moves to the
				// child.
				if (!AppFlags.interceptEnabled)
					return false;
			}
			else
				return false;
			break;

		}
		// Reached for DOWN, UP and other actions, and for in-slop moves with interception on. The
		// event goes to ScrollView's onTouchEvent here, and the detector is consulted only if that
		// returns true.
		return super.onTouchEvent(e)&&gestureDetector.onTouchEvent(e);
		
	}
    
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		// Refreshes atBottom before ScrollView applies the over-scroll.
		if (getScrollY()+getHeight()>=computeVerticalScrollRange()) {
			AppFlags.atBottom = true;
		}else {
			AppFlags.atBottom = false;
		}
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onItemSelected(t);
		}
		}

	public void setOnScrollListener(OnIndexSelectedListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	

}
