/*
 * Builds a horizontally scrolling row of category tabs with an underline that slides to the
 * selected tab. setCategories copies the list and rebuilds every tab. selectTab then checks one
 * tab, recolours the rest, animates the underline and scrolls the row, relying on the views that
 * setCategories built. Taps are not handled here: each tab's IndicatorClickListener reads the
 * package-private listener and reports the tab index, leaving the caller to call selectTab.
 */
package com.lorsatro.diy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.Cates;

import java.util.ArrayList;
import java.util.List;

public class TopIndicator extends LinearLayout{
	
	private HorizontalScrollView scrollView;
	private View indicatorLine;
	private int screenWidth;
	private int tabWidth;
	private int itemWidth;
	/**
	 * Left package-private so that IndicatorClickListener can read it.
	 */
	OnIndicatorSelectedListener listener;
	/**
	 * tabViews and tabContainers are filled in the same loop, so index i in each refers to the
	 * same tab.
	 */
	private List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();
	private List<View> tabContainers = new ArrayList<View>();
	private ArrayList<Cates> categories = new ArrayList<Cates>();
	/**
	 * Holds the underline's current x offset, so each animation starts where the previous one
	 * ended.
	 */
	private int indicatorX = 0;
	
	public TopIndicator(Context context) {
		super(context);
	}

	public TopIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public TopIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void moveIndicator(int toPosition){
		// For example, with tabWidth 216, moving from position 1 to 3 slides the line from 216 to
		// 648 over 150 ms.
		TranslateAnimation animation = new TranslateAnimation(indicatorX, tabWidth * toPosition, 0f, 0);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		// setFillAfter keeps the line at its end offset after the animation finishes.
		animation.setFillAfter(true);
		animation.setDuration(150);
		indicatorLine.startAnimation(animation);
		indicatorX = tabWidth * toPosition;
	}
	
	private void buildTabs(Context context){
		// An empty category list returns before removeAllViews, so tabs from an earlier build stay
		// in place.
		if(categories == null || categories.size() <= 0){
			return;
		}
		this.removeAllViews();
		tabViews.clear();
		tabContainers.clear();
		indicatorX = 0;
		this.setOrientation(LinearLayout.VERTICAL);
		
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int tabCount = categories.size();
		// At most five tabs share the screen width. On a 1080 px screen, 3 categories give 360 px
		// each, while 8 give 216 px each and the rest are reached by scrolling.
		if(tabCount <= 5){
			tabWidth = screenWidth / tabCount;
		}else{
			tabWidth = screenWidth / 5;
		}
		itemWidth = tabWidth;
		LayoutInflater inflater = LayoutInflater.from(context);
		View container = inflater.inflate(R.layout.indicator_container, null);
		scrollView = (HorizontalScrollView) container.findViewById(R.id.h_scrollview);
		LinearLayout tabContainer = (LinearLayout) container.findViewById(R.id.tab_container);
		indicatorLine = container.findViewById(R.id.v_indicator);
		indicatorLine.setBackgroundColor(Color.parseColor("#ff4338"));
		LayoutParams tabParam;
		if(tabCount <= 5){
			tabParam = new LayoutParams(screenWidth / tabCount, LayoutParams.WRAP_CONTENT);
		}else{
			tabParam = new LayoutParams(screenWidth / 5, LayoutParams.WRAP_CONTENT);
		}
		
		ViewGroup.LayoutParams indicatorParam = indicatorLine.getLayoutParams();
		indicatorParam.height = 4;
		if(tabCount <= 5){
			indicatorParam.width = screenWidth / tabCount;
		}else{
			indicatorParam.width = screenWidth / 5;
		}
		
		indicatorLine.setLayoutParams(indicatorParam);
		
		for (int i = 0; i < tabCount; i++) {
			
			View tab = inflater.inflate(R.layout.indicator_tab, null);
			CheckedTextView tabText = (CheckedTextView) tab.findViewById(R.id.cateTitle);
			tabText.setText(categories.get(i).getName());
			tabContainer.addView(tab , tabParam);
			
			tabText.setTag(i);
			tabViews.add(tabText);
			tabContainers.add(tab);
			tab.setOnClickListener(new IndicatorClickListener(this, i));
			if(i == 0){
				tabText.setChecked(true);
				tabText.setTextColor(Color.parseColor("#ff4338"));
				
			}else{
				tabText.setChecked(false);
				tabText.setTextColor(Color.parseColor("#808080"));
			}
		}
		this.addView(container);
	}
	
	public void selectTab(Context context , int position){
		if(categories == null || categories.size() <= 0){
			return;
		}
		
		int tabCount = tabViews.size();
		int left = 0;
		for (int i = 0; i < tabCount; i++) {
			CheckedTextView tab = tabViews.get(i);
			// The tag holds the tab's loop index, so position is matched as a zero-based category
			// index.
			if(((Integer)tab.getTag()) == position){
				left = itemWidth * i;
				tab.getX();
				tab.setChecked(true);
				tab.setTextColor(Color.parseColor("#ff4338"));
			}else{
				tab.setChecked(false);
				tab.setTextColor(Color.parseColor("#808080"));
			}
		}
		
		moveIndicator(position);
		if(position == 0){
			scrollView.smoothScrollTo(0, 0);
		}else{
			// Scrolling to one tab width before the selected tab keeps its left neighbour visible.
			// With itemWidth 216 and position 3, left is 648 and the scroll goes to 432.
			scrollView.smoothScrollTo(left - itemWidth, 0);			
		}
		
	}
	
	public void setCategories(Context context , List<Cates> categories){
		this.categories.clear();
		this.categories.addAll(categories);
		this.buildTabs(context);
	}
	
	public void setOnTopIndicatorListener(OnIndicatorSelectedListener listener){
		this.listener = listener;
	}
	
	
}
