/*
 * ListView that measures to the height of all its items instead of scrolling. It passes an AT_MOST
 * height spec of Integer.MAX_VALUE >> 2 and keeps the width spec given by its parent.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PrizeListView extends ListView {

	public PrizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PrizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrizeListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = widthMeasureSpec;
		
		super.onMeasure(expandSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
}
