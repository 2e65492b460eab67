/*
 * Composite layout inflated from block_titled_pager that stacks a title bar, an
 * IndicatableViewPager and a RectFlowIndicator. Title views are kept in titleViews, and their
 * order is the page index that TitleTouchListener uses to switch pages. onMeasure hides the
 * title_holder in the last title-bar child, and setTitleColor paints the selected title red and
 * the rest black.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

import java.util.ArrayList;

public class TitledPagerLayout extends LinearLayout {
	IndicatableViewPager viewPager;
	public LinearLayout titleBar;
	public RectFlowIndicator indicator;
	private int titleCount;
	/** 标题View集合 */
	ArrayList<View> titleViews;
	private View.OnTouchListener touchListener = new TitleTouchListener(this);
	
	public TitledPagerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.block_titled_pager, this);
		
		titleViews = new ArrayList<View>();
		titleBar = (LinearLayout) findViewById(R.id.titled_pager_title_bar);
		titleBar.setGravity(17);
		viewPager = (IndicatableViewPager) findViewById(R.id.titled_pager_view_pager);
		indicator = (RectFlowIndicator) findViewById(R.id.titled_pager_indicator);
		// The pager and indicator get references to each other here, so both links exist once the
		// constructor returns.
		viewPager.setIndicator(indicator);
		indicator.setViewPager(viewPager);
	}
	
	/**
	 * Counts the entries in titleViews rather than the children of the title bar.
	 */
	public int getTitleCount() {
		return titleViews.size();
	}
	
	/**
	 * 获取标题栏上边缘在Y轴的距离
	 * 
	 * @return
	 */
	public int getTitleTop() {
		return titleBar.getTop();
	}
	
	/**
	 * 获取ViewPager
	 * 
	 * @return
	 */
	public IndicatableViewPager getViewPager() {
		return viewPager;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// 隐藏最后一个标题的分隔符
		View lastTitle = titleBar.getChildAt(titleBar.getChildCount() - 1);
		// Guards an empty title bar, where getChildAt(-1) returns null; this runs on every measure
		// pass.
		if (lastTitle != null)
		lastTitle.findViewById(R.id.title_holder).setVisibility(INVISIBLE);
	}
	
	/**
	 * 设置ViewPager显示的页面
	 * 
	 * @param pos
	 */
	public void setCurrentItem(int pos) {
		viewPager.setCurrentItem(pos);
	}
	
	/**
	 * 设置Price背景图片
	 * 
	 * @param drawableId
	 */
	public void setPriceBackground(int drawableId) {
		View price = inflate(getContext(), R.layout.title_light, null);
		ImageView priceImage = (ImageView) price.findViewById(R.id.title_light_image);
		priceImage.setBackgroundResource(drawableId);
	}

	/**
	 * titleViews must hold at least three entries and position must be a valid index, else get
	 * throws IndexOutOfBoundsException; e.g. position 1 leaves titles 0 and 2 black and title 1
	 * red.
	 */
	public void setTitleColor(int position) {
		((TextView) titleViews.get(0).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.black));
		((TextView) titleViews.get(1).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.black));
		((TextView) titleViews.get(2).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.black));
		((TextView) titleViews.get(position).findViewById(R.id.title_text)).setTextColor(getResources().getColor(R.color.red));
	}
}
