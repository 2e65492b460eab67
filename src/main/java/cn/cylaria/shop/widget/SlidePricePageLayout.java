/*
 * Builds a strip of text titles above an IndicatableViewPager whose position is drawn by a
 * RectFlowIndicator, and the constructor links the pager and the indicator to each other. Callers
 * add titles with addTitle, then use setCurrentItem, getItem and setTitleColor to keep the pager
 * and the highlighted title in step; titleViews keeps the title views in the order they were
 * added.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.R;

import java.util.ArrayList;

/**
 * ViewPager装饰层
 * 
 */
public class SlidePricePageLayout extends LinearLayout {

	/**
	 * One listener instance is shared by every title view.
	 */
	private OnTouchListener touchListener = new SlidePriceTouchListener(this);

	public LinearLayout titleContainer;
	IndicatableViewPager viewPager;
	public RectFlowIndicator indicator;
	ArrayList<View> titleViews;
	ImageView priceImage;

	public SlidePricePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.slide_price_page_layout, this);
		titleViews = new ArrayList<View>();
		titleContainer = (LinearLayout) this.findViewById(R.id.title_pager_titlecontainer);
		titleContainer.setGravity(Gravity.CENTER);
		viewPager = (IndicatableViewPager) this.findViewById(R.id.title_pager_viewpager);
		indicator = (RectFlowIndicator) this.findViewById(R.id.title_pager_indicator);
		viewPager.setIndicator(indicator);
		indicator.setViewPager(viewPager);
	}

	public void addTitle(String title) {
		addTitle(title, 0);
	}

	public void addTitle(String title, int size) {
		View titleView = inflate(getContext(), R.layout.slide_price_item, null);

		// Inflated without a parent, the item may have no layout params, so WRAP_CONTENT by
		// FILL_PARENT params are made. Weight 1 gives every title an equal share of the leftover
		// width; three titles split it into thirds.
		LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) (titleView
				.getLayoutParams() != null ? titleView.getLayoutParams()
				: new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT));
		lparams.weight = 1;
		TextView tv = (TextView) titleView.findViewById(R.id.texttitle);
		tv.setText(title);
		// Only a title equal to the browser_ranking string shows the price image and sets
		// priceImage.
		if (title.equals(getContext().getString(R.string.browser_ranking))) {
			priceImage = (ImageView) titleView.findViewById(R.id.slide_price_imageview);
			priceImage.setVisibility(VISIBLE);
		}
		// A size of 0 or less keeps the layout's text size; a positive value goes through
		// setTextSize and is read in sp.
		if (size > 0) {
			tv.setTextSize(size);
		}
		titleView.setLayoutParams(lparams);
		titleView.setOnTouchListener(touchListener);
		titleContainer.addView(titleView);

		titleViews.add(titleView);
		titleCount++;
	}

	/**
	 * Counts the addTitle calls, so it always equals titleViews.size().
	 */
	private int titleCount;

	public int getItem() {
		return viewPager.getCurrentItem();
	}

	public int getTitleCount() {
		return titleCount;
	}

	public IndicatableViewPager getViewPager() {
		return viewPager;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Hide the divider line after the last title
		View lastTitle = titleContainer.getChildAt(titleContainer.getChildCount() - 1);
		if (lastTitle != null) {
			lastTitle.findViewById(R.id.texttitleline).setVisibility(View.INVISIBLE);
		}
	}

	public void setCurrentItem(int position) {
		viewPager.setCurrentItem(position);
	}

	ActionCallback pageChangeClickListener;

	/**
	 * @param callback
	 *            切换下一页的事件监听
	 */
	public void setOnPageChangeClickListerner(ActionCallback callback) {
		pageChangeClickListener = callback;
	}

	/**
	 * A title matching browser_ranking must have been added first, or priceImage is still null.
	 */
	public void setPriceBackground(int imageRes) {
		priceImage.setBackgroundResource(imageRes);
	}

	/**
	 * Resets the first three titles to profile_normal and colours the one at position with
	 * common_font_color. At least three titles must exist, and position must be a valid index into
	 * titleViews.
	 */
	public void setTitleColor(int position) {
		((TextView) titleViews.get(0).findViewById(R.id.texttitle)).setTextColor(getResources()
				.getColor(R.color.profile_normal));
		((TextView) titleViews.get(1).findViewById(R.id.texttitle)).setTextColor(getResources()
				.getColor(R.color.profile_normal));
		((TextView) titleViews.get(2).findViewById(R.id.texttitle)).setTextColor(getResources()
				.getColor(R.color.profile_normal));
		((TextView) titleViews.get(position).findViewById(R.id.texttitle)).setTextColor(getResources()
				.getColor(R.color.common_font_color));
	}
}
