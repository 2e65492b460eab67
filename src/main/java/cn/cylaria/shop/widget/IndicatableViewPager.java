/*
 * ViewPager that forwards every scroll change, after its own handling, to an optional
 * ViewFlowScrollListener through onFlowScroll. An indicator such as a sliding bar can then follow
 * the horizontal offset. With no indicator set, it is a plain ViewPager.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class IndicatableViewPager extends ViewPager {

	private ViewFlowScrollListener indicator;

	public IndicatableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicatableViewPager(Context context) {
		super(context);
	}

	public ViewFlowScrollListener getIndicator() {
		return indicator;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (indicator != null) {
			indicator.onFlowScroll(l, t, oldl, oldt);
		}
	}

	public void setIndicator(ViewFlowScrollListener indicator) {
		this.indicator = indicator;
	}
}
