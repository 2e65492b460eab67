/*
 * Shows the images handed to SelectionManager.setImages as swipeable pages, starting at the stored
 * position, with a count label and a check box for the current page. PreviewClickListener,
 * PreviewPageChangeListener and PreviewPagerAdapter each receive this fragment and work on its
 * package fields, such as images and index. onCreate fetches the shared SelectionManager, and
 * onCreateView reads the list and start position from it.
 */
package com.lorsatro.diy.gallery;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;

import java.util.LinkedList;
import java.util.List;

public class PreviewFragment extends Fragment {
	LinkedList<View> pageViews;
	GalleryActivity activity;
	ViewPager viewPager;
	List<ImageItem> images;
	private PreviewPagerAdapter pagerAdapter;
	/**
	 * Page index into images. It must stay within the list's range, because updateTitleAndCheck
	 * reads images.get(index).
	 */
	int index;
	ImageView checkBox;
	TextView titleText;
	SelectionManager selection;

	private View.OnClickListener clickListener = new PreviewClickListener(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageChangeListener(this);

	/**
	 * The label comes from SelectionManager, e.g. "2/9", or empty when there is no maximum; the
	 * check state comes from a path match.
	 */
	final void updateTitleAndCheck() {
		titleText.setText(selection.getSelectedLabel());
		checkBox.setSelected(selection.isSelected(images.get(index)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (GalleryActivity) getActivity();
		pagerAdapter = new PreviewPagerAdapter(this);
		pageViews = new LinkedList<View>();
		selection = activity.getSelectionManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tab_preview, null);
		viewPager = (ViewPager) rootView.findViewById(R.id.preview_pager);
		titleText = (TextView) rootView.findViewById(R.id.preview_title_label);
		checkBox = (ImageView) rootView.findViewById(R.id.preview_check);
		rootView.findViewById(R.id.preview_close).setOnClickListener(
				clickListener);
		checkBox.setOnClickListener(clickListener);
		// Read from SelectionManager, which showPreview fills before adding this fragment.
		images = selection.getImages();
		index = selection.getPosition();
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setAdapter(pagerAdapter);
		updateTitleAndCheck();
		int position = index;
		// The jump to the start page is posted 5 ms later, after the adapter is attached, and
		// animates the scroll.
		new Handler().postDelayed(new PreviewPageRunnable(this, position), 5L);
		return rootView;
	}
}
