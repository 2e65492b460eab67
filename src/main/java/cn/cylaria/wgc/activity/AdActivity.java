/*
 * Shows a full-screen splash ad. onCreate reads the isExit extra, loads the stored ad event's
 * image if it has one and attaches a listener to each of two buttons; the skip button's listener
 * also gets the ad event. Unless isExit is true, it posts AdRefreshTask to run once after six
 * seconds. Back either closes the main activity as well (isExit) or opens MainActivity, and in
 * both cases this screen finishes.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.api.javabeans.EventData;
import cn.cylaria.dg.util.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 启动画面
 * 
 */
public class AdActivity extends BaseActivity {
	private ImageView adImage;
	private Button skipButton;
	private Button enterButton;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;
	/**
	 * Read from the "isExit" intent extra, defaulting to false. When true, the delayed task is not
	 * posted and back also finishes the main activity.
	 */
	boolean isExit = false;
	/**
	 * Set to true when back is pressed and never reset in this class.
	 */
	boolean keyPressed = false;
	Handler handler = new AdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_activity);
		// 去掉信息栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		isExit = getIntent().getBooleanExtra("isExit", false);
		adImage = (ImageView) findViewById(R.id.adImage);
		skipButton = (Button) findViewById(R.id.skipButton);
		enterButton = (Button) findViewById(R.id.enterButton);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		EventData obj = AppPreferences.peekInstance().getAdEvent();
		if (!TextUtils.isEmpty(obj.getImage())) {
			// Only a non-empty image string is loaded, cached in memory and on disk as
			// imageOptions specifies. Otherwise the view keeps whatever the layout gives it.
			imageLoader.displayImage("" + obj.getImage(), adImage, imageOptions);
		}
		skipButton.setOnClickListener(new AdClickListener(this, obj));
		enterButton.setOnClickListener(new AdSkipClickListener(this));
		// 如果不是退出，执行定时器
		if (!isExit) {
			// A new Handler, created on the thread running onCreate, runs AdRefreshTask once after
			// 6000 ms.
			new Handler().postDelayed(new AdRefreshTask(this), 6000);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyPressed = true;
			if (isExit) {
				// With isExit, back finishes the main activity held by WgcApp, sends the state
				// broadcast with true and then finishes this screen.
				WgcApp.getInstance().getMainActivity().finish();
				AppUtils.sendStateBroadcast(this, true);
				finish();
				System.gc(); // 清内存
			}else{
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		}
		// Returns false for every key, back included, so no key press is reported as consumed
		// here.
		return false;
	}

}
