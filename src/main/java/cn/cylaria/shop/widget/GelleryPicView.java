/*
 * Focus-picture carousel. It inflates a layout holding an AutoScrollViewPager and a row of dots,
 * and rebuilds the pager adapter and the dots from the pics list whenever the list changes.
 * setFocusPic replaces the list, refreshes the views and restarts auto-scroll with an interval of
 * 4800. The ApiCallback text and failure paths fall back to a single placeholder picture instead.
 * Auto-scroll is started or stopped only when more than one picture is held. Both adapters and the
 * page-change listener are handed this view.
 */
package cn.cylaria.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.FocusPic;
import cn.cylaria.dg.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GelleryPicView extends RelativeLayout implements ApiCallback {

	List<FocusPic> pics = new ArrayList<FocusPic>();
	/**
	 * Snapshot of pics, refilled in setFocusPic.
	 */
	List<FocusPic> picsCopy = new ArrayList<FocusPic>();
	/**
	 * Number of dots shown, capped at 5 by refreshViews.
	 */
	int picCount = 1;
	private ImageView currentDot;
	private GalleryPagerAdapter adapter = null;
	ImageView[] dots;
	Context context;
	private View rootView;
	public AutoScrollViewPager viewPager;
	private ViewGroup dotContainer;
	PageSelectListener pageClickListener;

	public GelleryPicView(Context context) {
		this(context, null);
	}

	public GelleryPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.view_gallery_pic, this, false);
		viewPager = (AutoScrollViewPager) rootView.findViewById(R.id.pic_autoscroll_viewpager);
		dotContainer = (ViewGroup) rootView.findViewById(R.id.dot_container);
		addView(rootView);
		// Starting with the placeholder means pics holds one entry before any data arrives.
		resetPics();
	}

	private void refreshViews() {
			// Dots are capped at five, but the dots array is sized to the full list. For example,
			// 7 pictures give 5 dots in an array of length 7.
			picCount = pics.size() > 5 ? 5 : pics.size();
			dots = new ImageView[pics.size()];
			// A single entry, such as the placeholder, uses SinglePicPagerAdapter with no dots. An
			// empty list gives picCount 0 and takes this branch with no dots.
			if (picCount!=1) {
				adapter = null;
				adapter = new GalleryPagerAdapter(this, context);
				viewPager.setAdapter(adapter);

			// Removes the old dots without requesting a layout pass. The addView calls below
			// request one.
			dotContainer.removeAllViewsInLayout();

			for (int i = 0; i < picCount; i++) {
				currentDot = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(
						getContext(), 8), AppUtils.dpToPx(getContext(), 8));
				layoutParams.setMargins(AppUtils.dpToPx(getContext(), 5), 0,
						AppUtils.dpToPx(getContext(), 5), 0);
				currentDot.setLayoutParams(layoutParams);
				dots[i] = currentDot;
				// 第一个圆点为选中状态
				if (i == 0) {
					dots[i].setBackgroundResource(R.drawable.dot_focused);
				} else
					dots[i].setBackgroundResource(R.drawable.dot_normal);

				dotContainer.addView(dots[i]);
			}

			// The page-change listener is set only in the multi-picture branch.
			viewPager.setOnPageChangeListener(new GalleryPageChangeListener(GelleryPicView.this));
			}else {
				dotContainer.removeAllViews();
				viewPager.setAdapter(new SinglePicPagerAdapter(this, context));
			}
	}
	
	/**
	 * Leaves one placeholder FocusPic. Callers refresh the views themselves afterwards.
	 */
	public void resetPics() {
		this.pics.clear();
		FocusPic pic=new FocusPic();
		pic.setDefault_pic_url(1+"");
		this.pics.add(pic);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
	}

	@Override
	public void onText(ApiRequest request, String statusText) {
		// Auto-scroll must be stopped before the reset, because stopAutoScroll checks the current
		// size. After resetPics the size is 1, and the stop would be skipped.
		stopAutoScroll();
		resetPics();
		refreshViews();
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		stopAutoScroll();
		resetPics();
		refreshViews();
	}

	public void startAutoScroll() {
		if (pics.size() > 1) {
			viewPager.startAutoScroll();
		}
	}

	public void stopAutoScroll() {
		if (pics.size() > 1) {
			viewPager.stopAutoScroll();
		}
	}


	public void setFocusPic(List<FocusPic> focusPic) {
		// Stop while the old list is still in place, for the same size check as in onText.
		stopAutoScroll();
		this.pics.clear();
		// addAll copies the references. A null list throws NullPointerException.
		this.pics.addAll(focusPic);
		picsCopy.clear();
		picsCopy.addAll(pics);
		refreshViews();
		viewPager.setInterval(4800L);
		startAutoScroll();
	}
	
	public void setOnPageChangeClickListerner(PageSelectListener pageClickListener) {
		this.pageClickListener=pageClickListener;
	}

}
