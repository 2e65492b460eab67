/*
 * RelativeLayout that returns true from interception for each gesture, starting at DOWN. Its
 * children get no touch events, and the layout's own onTouchEvent receives them instead.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截所有触摸事件
 */
public class MyRelativeLayout extends RelativeLayout {
   
	public MyRelativeLayout(Context context) {
		super(context);
	}
	
	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}
	
	
}
