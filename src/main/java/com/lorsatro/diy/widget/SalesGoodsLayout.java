/*
 * Displays up to two promoted items, each as a title, subtitle and remotely loaded image, and
 * opens an item's url when its container is tapped. bind fills the views and stores the Context
 * that openUrl later casts to MainActivity, so taps work only after bind has run with a
 * MainActivity. The three item click listener classes each hold this layout and call openUrl with
 * their item's url.
 */
package com.lorsatro.diy.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.Imgs;
import cn.cylaria.dg.util.UrlTracker;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SalesGoodsLayout extends LinearLayout{

	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Images are cached in memory and on disk, so rebinding the same image urls can be served
	 * without refetching.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().build();

	private Context context;

	private RelativeLayout firstContainer;

	private RelativeLayout secondContainer;

	private ImageView firstImage;

	private ImageView secondImage;

	private TextView firstTitle;

	private TextView firstSubtitle;

	private TextView secondTitle;

	private TextView secondSubtitle;

	public SalesGoodsLayout(Context context) {
		super(context);
		initViews();
	}

	public SalesGoodsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public SalesGoodsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews(){
		// With a null parent, the inflated root is added by addView below with default
		// LinearLayout parameters rather than its own layout attributes.
		View container = LayoutInflater.from(getContext()).inflate(R.layout.layout_weekly_sales_container, null);
		firstContainer =(RelativeLayout) container.findViewById(R.id.left_item_container);
		secondContainer =(RelativeLayout) container.findViewById(R.id.right_item_container);
		firstImage =(ImageView) container.findViewById(R.id.first_image);
		secondImage = (ImageView) container.findViewById(R.id.second_item_image);
		firstTitle =(TextView) container.findViewById(R.id.first_tv_title);
		firstSubtitle =(TextView) container.findViewById(R.id.first_tv_subtitle);
		secondTitle =(TextView) container.findViewById(R.id.second_tv_title);
		secondSubtitle =(TextView) container.findViewById(R.id.second_tv_subtitle);
		addView(container);
	}

	final void openUrl(String url) {
		MainActivity activity = (MainActivity) context;
		UrlTracker.handleUrl(activity, url);
		Uri uri = Uri.parse(url);
		Intent intent = new Intent();
		intent.setData(uri);
		PackageManager pm = activity.getPackageManager();
		// resolveActivity returns null when nothing can handle the intent; in that case
		// startActivity is skipped rather than throwing ActivityNotFoundException.
		ResolveInfo info = pm.resolveActivity(intent, 0);
		if (info != null) {
			activity.startActivity(intent);
		}
	}

	public void bind(Context context ,List<Imgs> items){
		this.context = context;
		// Visibility is reset first so that a layout hidden by an earlier empty bind shows again
		// when items arrive.
		this.setVisibility(View.VISIBLE);
		if(items == null || items.size() <= 0){
			this.setVisibility(View.GONE);
		}else if(items.size() >= 2){
			Imgs item = items.get(0);
			firstTitle.setText(item.getBigname());
			firstSubtitle.setText(item.getSmlname());
			imageLoader.displayImage(item.getImage(), firstImage, displayOptions);
			firstContainer.setOnClickListener(new FirstItemClickListener(this, item));


			Imgs item1 = items.get(1);
			secondTitle.setText(item1.getBigname());
			secondSubtitle.setText(item1.getSmlname());
			imageLoader.displayImage(item1.getImage(), secondImage, displayOptions);
			secondContainer.setOnClickListener(new SecondItemClickListener(this, item1));
		}else if(items.size() >= 1){
			Imgs item = items.get(0);
			firstTitle.setText(item.getBigname());
			firstSubtitle.setText(item.getSmlname());
			imageLoader.displayImage(item.getImage(), firstImage, displayOptions);
			firstContainer.setOnClickListener(new SingleItemClickListener(this, item));
		}
	}

}
