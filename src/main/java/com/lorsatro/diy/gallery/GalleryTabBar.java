/*
 * Lays out tab icons in a row and keeps one of them selected. Each tab view maps to a TabItem that
 * shows or hides its fragment, and TabClickListener switches between them.
 */
package com.lorsatro.diy.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsatro.diy.common.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A container for tab views.
 */
public class GalleryTabBar extends LinearLayout {

	Map<View, TabItem> tabMap;
	View selectedTab;
	private OnClickListener tabClickListener = new TabClickListener(this);

	public GalleryTabBar(Context context) {
		this(context, null);
	}

	public GalleryTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		tabMap = new HashMap<View, TabItem>();
	}

	private ImageView createTabView(Drawable icon) {
		ImageView tab = new ImageView(getContext());
		tab.setImageDrawable(icon);
		tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return tab;
	}

	public void addTab(Drawable icons, int background, TabItem item, boolean check) {
		View tab = createTabView(icons);
		tab.setBackgroundResource(background);
		tab.setOnClickListener(tabClickListener);
		// Sizes are 60 by 22 dp through ScreenUtils, which needs init first; e.g. density 2 gives
		// 120 by 44 px.
		LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(60),
				ScreenUtils.dpToPx(22));
		addView(tab, params);
		tabMap.put(tab, item);
		// Only a checked tab is shown at once. At least one tab must be added checked, because
		// TabClickListener reads selectedTab's item on the first switch.
		if (check) {
			tab.setSelected(true);
			selectedTab = tab;
			item.show();
		}
	}
}
