/*
 * LinearLayout that inflates a title row, an IndicatableViewPager and a RectFlowIndicator into
 * itself and gives the pager and the indicator a reference to each other. getViewPager and
 * setCurrentItem expose the pager. setTitleColor recolors title views held in titleViews, which
 * starts empty.
 */
package cn.cylaria.dg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.dg.R;
import cn.cylaria.shop.widget.IndicatableViewPager;
import cn.cylaria.shop.widget.RectFlowIndicator;

import java.util.ArrayList;

public class SlidablePageLayout extends LinearLayout {

	private LinearLayout titleContainer;
	IndicatableViewPager viewPager;
	private RectFlowIndicator indicator;
	ArrayList<View> titleViews;
	
	public SlidablePageLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
		new SlidablePageListener(this);
		inflate(context, R.layout.layout_slidable_pages, this);
		titleViews = new ArrayList<View>();

        titleContainer = (LinearLayout)findViewById(R.id.titles_container);
        // Centers the title views within the row.
        titleContainer.setGravity(Gravity.CENTER);

        viewPager = (IndicatableViewPager)findViewById(R.id.slidable_viewpager);
	    indicator = (RectFlowIndicator)findViewById(R.id.slidable_indicator);
        
	    // Each side receives a reference to the other, so neither link works alone.
	    viewPager.setIndicator(indicator);
        indicator.setViewPager(viewPager);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// After measuring, the last title's divider is hidden. With no children the index is -1,
		// getChildAt returns null and nothing changes; any last child must contain a title_divider
		// view.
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

	public void setPriceBackground(int resource) {
		View header = inflate(getContext(), R.layout.header_layout, null);
		ImageView priceBackground = (ImageView)header.findViewById(R.id.business_price_background);
		priceBackground.setBackgroundResource(resource);
	}

	/**
	 * Greys the first three titles, then colors the one at index dark blue. titleViews needs at
	 * least three entries and index must be below its size, or get throws
	 * IndexOutOfBoundsException.
	 */
	public void setTitleColor(int index) {
		((TextView)titleViews.get(0).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.light_grey));
		((TextView)titleViews.get(1).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.light_grey));
		((TextView)titleViews.get(2).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.light_grey));
		((TextView)titleViews.get(index).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.dark_blue));
	}

	public int getTitleTop() {
		// Top of the title row relative to its parent view, meaningful only after layout has run.
		return titleContainer.getTop();
	}

}
