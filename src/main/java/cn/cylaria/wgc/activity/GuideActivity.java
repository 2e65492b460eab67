/*
 * Runs a four-page guide, with an image and a button on each page, in a ViewPager, plus an
 * indicator row sized from the screen width. onResume compares the stored version code with
 * AppFlags.currentVersionCode. On a match, non-tablet layouts skip straight to MainActivity; on a
 * mismatch, it records the new code and keeps the guide. Leaving by the back key goes through
 * navigateNext, which picks the next screen by layout type.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.shop.adapter.ViewListPagerAdapter;
import cn.cylaria.dg.api.javabeans.GuideBean;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private List<View> pageViews;
	LinearLayout indicatorLayout;
	int itemWidth;
	public ViewPager viewPager;
	
	void setViewWidth(View view, int width){
		LinearLayout.LayoutParams params = 
		new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
	}
	
	private void initPages(){
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		// Uses integer division; a 1080-pixel screen, for example, gives 270. Indicator child 1
		// gets this width and child 2 the full screen width.
		itemWidth = screenWidth / 4;
		
		setViewWidth(indicatorLayout.getChildAt(1), itemWidth);
		setViewWidth(indicatorLayout.getChildAt(2), screenWidth);
		
		// The page order and page count come from this list; each entry pairs a drawable with its
		// button text.
		List<GuideBean> guides = new ArrayList<GuideBean>();
		guides.add(new GuideBean(R.drawable.guide_1, R.string.guide_goto_hotsale));
		guides.add(new GuideBean(R.drawable.guide_2, R.string.guide_goto_rec));
		guides.add(new GuideBean(R.drawable.guide_3, R.string.guide_goto_qrcode));
		guides.add(new GuideBean(R.drawable.guide_4, R.string.guide_goto_mysex));
		
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < guides.size(); i++) {
			View item = inflater.inflate(R.layout.guide_item, null);
			ImageView guideImage = (ImageView)item.findViewById(R.id.guide_img);
			Button btnGo = (Button)item.findViewById(R.id.btn_guide_goto);
			guideImage.setImageResource(guides.get(i).getImageId());
			btnGo.setText(guides.get(i).getBtnText());
			// Each page's button gets its own GuideSkipClickListener bound to this activity.
			btnGo.setOnClickListener(new GuideSkipClickListener(this));
			pageViews.add(item);
		}
	}
	
	private void initPager(){
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	
	private void findViews(){
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		indicatorLayout = (LinearLayout)findViewById(R.id.layout_indicator);
	}
	
	/**
	 * Navigate to next activity.
	 */
	public void navigateNext(){
		
		// On tablet layouts the main sex-guide preference is cleared and MySexActivity opens with
		// this guide left in place. Otherwise MainActivity opens and the guide finishes.
		if(AppPreferences.getInstanceFromApp().isTabletLayout()){
			AppPreferences.getInstanceFromApp().clearMainSexGuide();
			openActivity(MySexActivity.class);
		}
			
		else{
			openActivity(MainActivity.class);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		findViews();
		initPages();
		initPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// navigateNext runs first, and the key is then still passed to super, so the default
			// back handling also applies.
			navigateNext();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The stored version code must be a numeric string, or parseInt throws. A mismatch only
		// updates AppFlags.currentVersionCode and keeps the guide on screen. A match sends
		// non-tablet layouts straight to MainActivity, while tablet layouts stay.
		if (AppFlags.currentVersionCode != Integer.parseInt(AppPreferences.getInstanceFromApp().getVersionCode())) {
			AppFlags.currentVersionCode = Integer.parseInt(AppPreferences.getInstanceFromApp().getVersionCode());
		} else {
			if(!AppPreferences.getInstanceFromApp().isTabletLayout()){
				openActivity(MainActivity.class);
				finish();
			}
		}
	}
}
