/*
 * LinearLayout that intercepts every touch event from the first DOWN on. Touches then go to the
 * layout's own onTouchEvent instead of to its children.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLineLayout extends LinearLayout {
	
	public MyLineLayout(Context context) {
		super(context);
	}
	
	public MyLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}


}
