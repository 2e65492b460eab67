/*
 * Stand-in for the page indicator library's com.viewpagerindicator.TabPageIndicator (no library is
 * served; a small working replacement written from its callers): a scrolling row of tabs, one per
 * page of a ViewPager titled by the adapter's getPageTitle. A tap selects the page; page changes,
 * and setting the page already shown, select the tab and are passed on to the page listener and the
 * fragment-changed listener.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lance.tablinepagerindictor.widget.UnderlinePageIndicatorEx;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageListener;
	private h fragmentListener;
	private UnderlinePageIndicatorEx underline;
	private int selected;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new TabClick(i));
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		selected = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
		select(selected);
		requestLayout();
	}

	/** notifyDataSetChanged */
	public void a() {
		notifyDataSetChanged();
	}

	public LinearLayout getmTabLayout() {
		return tabLayout;
	}

	public void setmUnderlinePageIndicator(UnderlinePageIndicatorEx indicator) {
		underline = indicator;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageListener = listener;
	}

	public void setOnFragmentChangedListner(h listener) {
		fragmentListener = listener;
	}

	public void setCurrentItem(final int item) {
		if (viewPager.getCurrentItem() == item) {
			// The pager reports only changes: the page already shown is reported once the pages are laid out.
			post(new Runnable() {
				public void run() {
					onPageSelected(item);
				}
			});
		}
		viewPager.setCurrentItem(item);
		select(item);
	}

	private void select(int index) {
		selected = index;
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == index);
		}
		if (underline != null) {
			underline.invalidate();
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		select(position);
		View tab = tabLayout.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
		if (fragmentListener != null) {
			fragmentListener.a(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}
	}

	private class TabClick implements OnClickListener {
		private final int index;

		TabClick(int index) {
			this.index = index;
		}

		public void onClick(View v) {
			setCurrentItem(index);
		}
	}
}
