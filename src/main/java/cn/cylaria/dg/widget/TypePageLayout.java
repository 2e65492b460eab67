/*
 * Two-title form of the same pager layout: it inflates a centered title row, an
 * IndicatableViewPager and a RectFlowIndicator into itself, and gives the pager and the indicator
 * a reference to each other. It also hides the last title's divider after each measure.
 */
package cn.cylaria.dg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.dg.R;
import cn.cylaria.shop.widget.IndicatableViewPager;
import cn.cylaria.shop.widget.RectFlowIndicator;

import java.util.ArrayList;

public class TypePageLayout extends LinearLayout {

	private LinearLayout titleContainer;
	IndicatableViewPager viewPager;
	private RectFlowIndicator indicator;
	ArrayList<View> titleViews;
	
	public TypePageLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
		new TypePageListener(this);
		inflate(context, R.layout.layout_type_pages, this);
		titleViews = new ArrayList<View>();

        titleContainer = (LinearLayout)findViewById(R.id.type_titles_container);
        titleContainer.setGravity(Gravity.CENTER);

        viewPager = (IndicatableViewPager)findViewById(R.id.type_viewpager);
	    indicator = (RectFlowIndicator)findViewById(R.id.type_indicator);
        
	    viewPager.setIndicator(indicator);
        indicator.setViewPager(viewPager);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With no children the index is -1 and getChildAt returns null, so the check skips an
		// empty row; a last child without a title_divider view would throw.
		View last = titleContainer.getChildAt(titleContainer.getChildCount()-1);
		if(last != null) {
			last.findViewById(R.id.title_divider).setVisibility(View.INVISIBLE);
		}
	}

	public int getTitleCount() {
		return 0;
	}

	public IndicatableViewPager getViewPager() {
		return viewPager;
	}

	public void setCurrentItem(int index) {
		viewPager.setCurrentItem(index);
	}

	/**
	 * Greys titles 0 and 1, then highlights the one at index; titleViews needs at least two
	 * entries and index must be in range.
	 */
	public void setTitleColor(int index) {
		((TextView)titleViews.get(0).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.light_grey));
		((TextView)titleViews.get(1).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.light_grey));
		((TextView)titleViews.get(index).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.dark_blue));
	}

}
