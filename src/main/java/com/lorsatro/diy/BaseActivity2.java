package com.lorsatro.diy;

import android.content.Intent;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.dg.util.ToastUtil;

/**
 * Base of the designer's screens (DiyBaseActivity is the same class under another name). After
 * onCreate it runs the steps a screen fills in: parseIntent, preInit, initViews, initData,
 * setupViews, loadData; onResume, onPause and onDestroy reach onPageResume, onPagePause and
 * onPageDestroy. Every step does nothing unless the screen overrides it.
 */
public class BaseActivity2 extends BaseActivity {

	@Override
	public void onPostInit() {
		parseIntent(getIntent());
		preInit();
		// initViews sets the content view that initData and setupViews fill.
		initViews();
		initData();
		setupViews();
		loadData();
	}

	public void parseIntent(Intent intent) {
	}

	public void preInit() {
	}

	public void initViews() {
	}

	public void initData() {
	}

	public void setupViews() {
	}

	public void loadData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		onPageResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPagePause();
	}

	@Override
	protected void onDestroy() {
		onPageDestroy();
		super.onDestroy();
	}

	public void onPageResume() {
	}

	public void onPagePause() {
	}

	public void onPageDestroy() {
	}

	public void refresh() {
	}

	/** Called when a load brings no data; nothing happens unless the screen overrides it. */
	public void onEmptyData() {
	}

	public void showToast(int resId) {
		ToastUtil.showToast(this, resId);
	}

	public void showMessage(int resId) {
		showToast(resId);
	}

}
