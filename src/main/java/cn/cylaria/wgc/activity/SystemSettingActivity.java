/*
 * Settings screen for checking for updates, clearing cached files, sending feedback and toggling
 * two switches stored in AppPreferences. Row clicks go to one shared listener. A version check
 * sends a latest-client request; its reply is saved, the red new-version dot is refreshed, and the
 * data is passed to UpdateChecker. Clearing the cache shows a cancelable progress dialog and runs
 * a runnable on a new thread. deleteOldFiles exposes the recursive helper deleteFilesOlderThan to
 * other classes in the package.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LatestClientData;
import cn.cylaria.dg.api.javabeans.LatestClientRequest;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UpdateChecker;
import cn.cylaria.shop.widget.ActionDialog;
import cn.cylaria.shop.widget.MessageDialog;
import cn.cylaria.shop.widget.SwitchButton;

import java.io.File;

public class SystemSettingActivity extends BaseActivity {

	private LinearLayout cacheItem, feedbackItem;
	private RelativeLayout updateItem;
	private SwitchButton pushSwitch, wifiSwitch;
	private ImageView newVersionDot;
	/**
	 * One listener instance serves the update, cache and feedback rows.
	 */
	private View.OnClickListener itemClickListener = new SystemSettingClickListener(this);
	Handler handler = new SystemSettingHandler(this);
	ActionDialog clearCacheDialog;
	private TextView versionText;

	/**
	 * Static bridge to deleteFilesOlderThan; returns the number of entries deleted.
	 */
	static int deleteOldFiles(SystemSettingActivity activity, File dir, long epochMillis) {
		return activity.deleteFilesOlderThan(dir, epochMillis);
	}

	private void initViews() {
		setTopTitle(getString(R.string.system_setting));

		updateItem = (RelativeLayout) findViewById(R.id.update_item);
		cacheItem = (LinearLayout) findViewById(R.id.cache_item);
		feedbackItem = (LinearLayout) findViewById(R.id.feedback_item);
		versionText = (TextView) findViewById(R.id.version_text);
		versionText.setText(AppPreferences.getInstanceFromApp().getVersionName());
		newVersionDot = (ImageView) findViewById(R.id.new_version_dot);
		pushSwitch = (SwitchButton) findViewById(R.id.switch_push);
		wifiSwitch = (SwitchButton) findViewById(R.id.switch_wifi);
		pushSwitch.setChecked(!AppPreferences.peekInstance().isWifiOn());
		wifiSwitch.setChecked(!AppPreferences.peekInstance().isPushOff());

	}

	private void bindListeners() {
		updateItem.setOnClickListener(itemClickListener);
		cacheItem.setOnClickListener(itemClickListener);
		feedbackItem.setOnClickListener(itemClickListener);
		// 同步和推送的按键监听事件
		pushSwitch.setOnCheckedChangeListener(new SystemSettingCheckedListener(this));
		wifiSwitch.setOnCheckedChangeListener(new SystemSettingPushCheckedListener(this));
	}

	/** 检测更新的请求 */
	final void requestLatestVersion() {
		LatestClientRequest request = new LatestClientRequest();
		// The method name carries its query parameters inline and ends with '&'; the version code
		// is sent as a string, and the request is tagged with the class name.
		request.setMethodName("m=phone&a=latestclient&source=wgc_android&");
		request.setVersion_code(""+AppPreferences.peekInstance().getVersionCode());
		ApiExecutor.execute(this, request, this, "SystemSettingActivity");
	}

	final void showClearCacheDialog() {
		clearCacheDialog = new ActionDialog(this);
		clearCacheDialog.setup(getString(R.string.dialog_content_clear_cache), getString(R.string.dialog_btn_clear_cache), getString(R.string.dialog_button_negative), 0);
		clearCacheDialog.setCanceledOnTouchOutside(true);
		clearCacheDialog.show();
		clearCacheDialog.setListener(new SystemSettingDialogListener(this));
	}

	@Override
	public void onResponse(ApiRequest api, ApiResponse data) {
		super.onResponse(api, data);
		final DataResponse response = (DataResponse) data;
		// 获取服务器存储的程序版本的信息
		if (response != null && response.getData() == null) {
			ToastUtil.showToast(this,R.string.toast_no_newer_app_version);
			AppPreferences.getInstanceFromApp().saveLatestClient(null, false);
		} else {
			AppPreferences.getInstanceFromApp().saveLatestClient((LatestClientData) response.getData(), true);
		}

		// The dot is refreshed from the just-saved preferences before the update dialog is
		// offered.
		updateNewVersionDot();

		// 判断是否有新版本
		UpdateChecker checker = new UpdateChecker(this, this);
		// UpdateChecker receives the data even when it is null.
		checker.showUpdateDialog((LatestClientData) response.getData());
	}

	@Override
	public void onMessage(ApiRequest api, String message) {
		super.onMessage(api, message);

	}

	@Override
	public void onFailure(ApiRequest api, Throwable error) {
		super.onFailure(api, error);

	}

	/** 有新版本未更新则显示红点 */
	public void updateNewVersionDot() {
		// 有新版本则在cell显示小红点提示更新
		if (AppPreferences.getInstanceFromApp().isNewVer()) {
			newVersionDot.setVisibility(View.VISIBLE);
		} else {
			newVersionDot.setVisibility(View.GONE);
		}
	}

	/** 清除文件夹缓存 */
	int deleteFilesOlderThan(File dir, long epochMillis) {
		int deleteCount = 0;
		// A null or non-directory argument returns 0 without touching anything.
		if (dir == null || !dir.isDirectory())
			return deleteCount;
		try {
			File[] files = dir.listFiles();
			// Subdirectories are emptied first, so an old directory can be deleted afterwards;
			// File.delete fails on a directory that still holds files, and failed deletes are not
			// counted. For example, an old directory holding two old files and one new one counts
			// 2, and the directory itself stays.
			for (File each : files) {
				if (each.isDirectory()) {
					deleteCount = deleteCount + deleteFilesOlderThan(each, epochMillis);
				}
				if (each.lastModified() < epochMillis) {
					if (each.delete())
						deleteCount = deleteCount + 1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deleteCount;
	}

	// 清理缓存
	MessageDialog loadingDialog;

	public void clearCache() {
		loadingDialog = new MessageDialog(this);
		loadingDialog.setMessage(R.string.message_title_clear_cache);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		// Cache clearing runs off the UI thread in SystemSettingCacheClearRunnable while the
		// dialog is showing.
		new Thread(new SystemSettingCacheClearRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_setting);

		initViews();
		bindListeners();
		updateNewVersionDot();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateNewVersionDot();
	}

}
