/*
 * Startup screen that shows one of three splash images and records the status bar height. It also
 * starts background requests that refresh cached tips, deal update data, the default share text
 * and share-cart settings, and posts a runnable to run 2 seconds later. onResponse dispatches on
 * the request type and stores each non-null payload in AppPreferences. navigateNext picks the next
 * screen: the guide after a version change, otherwise the ad screen or the main screen.
 */
package cn.cylaria.wgc.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CheapLastUpdateData;
import cn.cylaria.dg.api.javabeans.CheapLastUpdateRequest;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DefaultdesData;
import cn.cylaria.dg.api.javabeans.DefaultdesRequest;
import cn.cylaria.dg.api.javabeans.ShareCartData;
import cn.cylaria.dg.api.javabeans.ShareCartRequest;
import cn.cylaria.dg.api.javabeans.TipsData;
import cn.cylaria.dg.api.javabeans.TipsRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.DateUtils;

// 客户端启动页面  
public class SplashActivity extends BaseActivity {

	AppPreferences settings;
	private String version = "";
	private ImageView splashImage;
	/**
	 * Indexed by AppPreferences.nextGuideIndex(); only indexes 0 to 2 are valid.
	 */
	private int[] splashImages = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};

	// 获取状态栏高度：
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			// Reads the status_bar_height dimen id by reflection from the platform's internal R
			// class, then resolves it to pixels; any failure is printed and 0 is returned.
			Class<?> cs = Class.forName("com.android.internal.R$dimen");
			Object obj = cs.newInstance();
			int x = Integer.parseInt(cs.getField("status_bar_height").get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	private void initSplashImage() {
		splashImage = (ImageView) findViewById(R.id.splash_image);
		try {
			// An index outside 0 to 2 throws and is caught, which leaves the image without a
			// background.
			splashImage.setBackgroundResource(splashImages[AppPreferences.getInstanceFromApp().nextGuideIndex()]);
		} catch (Exception e) {
			System.out.println("下标越界！");
		}
	}

	final void navigateNext() {
		// A saved version code different from the current one, for example 12 saved and 13
		// installed, counts as a version change: the old code is kept in AppFlags, a notification
		// is cancelled, the new code is saved and the guide opens.
		if (settings.getSavedVersionCode() != Integer.valueOf(settings.getVersionCode()).intValue()) {
			AppFlags.previousVersionCode = settings.getSavedVersionCode();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1234);
			// 更改版本号，去引导页
			settings.setVCode(Integer.valueOf(settings.getVersionCode()).intValue());
			settings.setNewVersion(false);
			goGuide();
		} else {
			// With an unchanged version, the ad screen opens with isExit false when the
			// preferences allow it; otherwise the main screen opens.
			if (AppPreferences.getInstanceFromApp().shouldShowAd()) {
				Intent intent = new Intent(this, AdActivity.class);
				intent.putExtra("isExit", false);
				this.startActivity(intent);
				finish();
			} else {
				goMain();
			}
		}
	}

	@Override
	public void onResponse(ApiRequest api, ApiResponse data) {
		super.onResponse(api, data);
		if (api instanceof CheapLastUpdateRequest) {
			DataResponse response = (DataResponse) data;
			if (response != null && response.getData() != null) {
				AppPreferences.peekInstance().saveCheapLastUpdate((CheapLastUpdateData) response.getData());
			}
		} else if (api instanceof TipsRequest) {
			DataResponse response = (DataResponse) data;
			if (response != null && response.getData() != null) {
				// Tips are saved only when the list is non-empty, so an empty reply leaves the
				// previously stored tips in place.
				if (((TipsData) response.getData()).getTips().size() > 0) {
					AppPreferences.peekInstance().saveTips((TipsData) response.getData());
				}
			}
		} else if (api instanceof DefaultdesRequest) {
			DataResponse response = (DataResponse) data;
			if (response != null && response.getData() != null) {
				AppPreferences.peekInstance().saveDefaultDes((DefaultdesData) response.getData());
			}
		} else if (api instanceof ShareCartRequest) {
			DataResponse response = (DataResponse) data;
			if (response != null && response.getData() != null) {
				AppPreferences.peekInstance().saveShareCart((ShareCartData) response.getData(), this);

			}
		}
	}

	@Override
	public void onMessage(ApiRequest api, String message) {
		super.onMessage(api, message);

	}

	@Override
	public void onFailure(ApiRequest api, Throwable error) {
		super.onFailure(api, error);

	}

	public void goMain() {
		openActivity(MainActivity.class);
		finish();
	}

	public void goGuide() {
		openActivity(GuideActivity.class);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		initSplashImage();
		com.b.b.f.a(this, 1);
		com.h.a.a_2.a(AppPreferences.peekInstance().getChannel());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		settings = WgcApp.getInstance().getSettings();
		
		//检测状态栏的高度
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int nomal=getStatusBarHeight(this);
		// Stores the measured status bar height in the settings; it is 0 if the reflection failed.
		settings.setPendingValue(nomal);
		
		AppFlags.startupCache = null;
		// The finishing runnable runs after a fixed 2000 ms, independent of the requests started
		// below.
		new Handler().postDelayed(new SplashFinishRunnable(this), 2000);

		// Tips are fetched again only when the last fetch is more than a day old, while the deal
		// update is requested on every launch with the last access time.
		if (DateUtils.isExpiredOneDay(AppPreferences.getInstanceFromApp().getTipsLastTime())) {
			ServerApi.getInstance(this).loadTips(this, "SPLASHACTIVITY");
		}

		ServerApi.getInstance(this).loadCheapLastUpdate(AppPreferences.getInstanceFromApp().getCheapLastAccess(), this);

		AppUtils.sendStateBroadcast(this, false);

		// check default share des
		if (AppPreferences.peekInstance().isDefaultDesStale()) {
			ServerApi.getInstance(this).loadDefaultDes(this, "MAIN_TG");
		}

		// diy分享
		if (AppPreferences.peekInstance().isDiyShareStale(this)) {
			ServerApi.getInstance(this).shareCart(this);
		}

	}
}
