/*
 * Binds the user's Sina Weibo, Tencent Weibo and QZone accounts on the server, with one
 * CheckedTextView per platform. onResume loads the server's binding list, and refreshBindStates
 * applies it to the check marks, name labels and ShareSDK's local account store. Tapping an
 * unchecked row starts a fresh authorization. handleMessage stores the result message's Platform
 * in currentPlatform and, on success, sends the bind request. Tapping a checked row opens a
 * confirm dialog, and bindPlatform stores exitPlatform and sends the unbind request. onSuccess
 * then updates the matching row, and onPause cancels every request tagged "BindShareActivity".
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.BindExitRequest;
import cn.cylaria.dg.api.javabeans.BindHowData;
import cn.cylaria.dg.api.javabeans.BindHowRequest;
import cn.cylaria.dg.api.javabeans.BindOpenRequest;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ActionDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import java.util.LinkedList;

/**
 * 第三方账号绑定.
 * 
 */
public class BindSettingActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

	private CheckedTextView weiboCheck;
	private CheckedTextView tweiboCheck;
	private CheckedTextView qzoneCheck;
	private TextView weiboName;
	private TextView tweiboName;
	private TextView qzoneName;
	/**
	 * Copy of the latest non-empty binding list from the server. It stays null until the first
	 * BindHowRequest success with at least one entry.
	 */
	LinkedList<BindHowData> bindList;

	/**
	 * Platform from the most recent handleMessage call. The BindOpenRequest branches in onSuccess
	 * and onFailure read it, so it must be set before a bind response arrives.
	 */
	Platform currentPlatform;
	/**
	 * Platform passed to the latest bindPlatform call. A BindExitRequest success removes its local
	 * account and clears its row.
	 */
	Platform exitPlatform;

	/**
	 * 处理事件.
	 */
	Handler handler;

	/**
	 * 第三方授权回调接口.
	 */
	private PlatformActionListener platformListener = new BindSettingListener(this);

	/**
	 * 通过第三方平台查找对应的 CheckedTextView 控件.
	 * 
	 * @param platform
	 *            第三方平台
	 * @return 对应的 CheckedTextView 控件
	 */
	private CheckedTextView findCheckView(Platform platform) {
		// Returns null for a null platform, a null name, any name other than the three platforms,
		// or a view that is not a CheckedTextView. Callers then skip the UI update.
		if (platform == null) {
			return null;
		}

		String name = platform.getName();
		if (name == null) {
			return null;
		}

		View view = null;
		if (SinaWeibo.NAME.equals(name)) {
			view = findViewById(R.id.cm_weibo);
		} else if (TencentWeibo.NAME.equals(name)) {
			view = findViewById(R.id.cm_tweibo);
		} else if (QZone.NAME.equals(name)) {
			view = findViewById(R.id.cm_qzone);
		}
		if (view == null) {
			return null;
		}

		if (!(view instanceof CheckedTextView)) {
			return null;
		}

		return (CheckedTextView) view;
	}

	/**
	 * 通过控件 id 获取其对应的 Platform 控件.
	 * 
	 * @param id
	 *            CheckedTextView 控件的 id
	 * @return 对应的 Platform 控件
	 */
	private Platform getPlatformById(int id) {
		String name = null;
		// Any id other than the three check views leaves name null, so null is returned without a
		// ShareSDK lookup.
		switch (id) {
		case R.id.cm_weibo:
			name = SinaWeibo.NAME;
			break;

		case R.id.cm_tweibo:
			name = TencentWeibo.NAME;
			break;

		case R.id.cm_qzone:
			name = QZone.NAME;
			break;
		}

		return name != null ? ShareSDK.getPlatform(this, name) : null;
	}

	/**
	 * 显示确认是否取消绑定的对话框.
	 * 
	 * @param rid
	 *            标题的 res id
	 * @param platform
	 *            对应的第三方 Platform
	 * @param check
	 *            对应的需要改变选择状态的 CheckedTextView
	 */
	private void showConfirmDialog(int rid, Platform platform, CheckedTextView check) {
		ActionDialog dialog = new ActionDialog(this);
		dialog.setup(getString(rid), getString(R.string.dialog_button_positive), getString(R.string.dialog_button_negative), 0);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The dialog is shown before its listener is set. The listener receives the dialog, the
		// platform and the check view.
		dialog.setListener(new BindConfirmListener(this, dialog, platform, check));
	}

	/**
	 * 取消绑定第三方账号
	 * 
	 * @param platform
	 *            对应的第三方 Platform
	 * @param check
	 *            对应的需要改变选择状态的 CheckedTextView
	 */
	void bindPlatform(Platform platform, CheckedTextView check) {
		// Stored first so the later BindExitRequest success knows which local account to remove.
		// The type string sent depends on which check view was passed: weibo, tweibo or qzone. Any
		// other view sends nothing but still overwrites exitPlatform.
		exitPlatform = platform;
		if (check.equals(weiboCheck)) {
			ServerApi.getInstance((Context) this).unbindAccount(this, platform, "weibo", "BindShareActivity");
		} else if (check.equals(tweiboCheck)) {
			ServerApi.getInstance((Context) this).unbindAccount(this, platform, "tweibo", "BindShareActivity");
		} else if (check.equals(qzoneCheck)) {
			ServerApi.getInstance((Context) this).unbindAccount(this, platform, "qzone", "BindShareActivity");
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// Created with this activity as its Callback, so messages sent to it reach handleMessage.
		handler = new Handler(this);

		weiboCheck = (CheckedTextView) findViewById(R.id.cm_weibo);
		tweiboCheck = (CheckedTextView) findViewById(R.id.cm_tweibo);
		qzoneCheck = (CheckedTextView) findViewById(R.id.cm_qzone);
		weiboName = (TextView) findViewById(R.id.weibo_account_name);
		tweiboName = (TextView) findViewById(R.id.tweibo_account_name);
		qzoneName = (TextView) findViewById(R.id.qzone_account_name);
	}

	/**
	 * 绑定监听器.
	 */
	private void bindListeners() {
		weiboCheck.setOnClickListener(this);
		tweiboCheck.setOnClickListener(this);
		qzoneCheck.setOnClickListener(this);
	}

	/**
	 * Applies each server entry by type and skips entries of any other type; a later entry of the
	 * same type overwrites an earlier one. For bind == 1 the row is checked and shows the key
	 * name, and the local store is aligned. Example: server keyid A with a valid local login B
	 * removes B and writes A with its token and nickname. A valid local A is kept as it is, and an
	 * invalid login gets A written. Any other bind value unchecks the row, shows the none label
	 * and removes a valid local account.
	 */
	private void refreshBindStates() {
		for(int i=0;i<bindList.size();i++){
			if("qzone".equals(bindList.get(i).getType())){
				Platform platform = ShareSDK.getPlatform(this, QZone.NAME);
				if(bindList.get(i).getBind() == 1){
					qzoneCheck.setChecked(true);
					qzoneCheck.setText(getString(R.string.qzone_bind_state2));
					qzoneName.setText(bindList.get(i).getKeyname());
					if(platform.isValid()){
						// Only a differing user id forces removal and rewrite. A matching id keeps
						// the existing local token.
						if(!bindList.get(i).getKeyid().equals(platform.getDb().getUserId())){
							platform.removeAccount();
							platform.getDb().putUserId(bindList.get(i).getKeyid());
							platform.getDb().putToken(bindList.get(i).getToken());
							platform.getDb().put("nickname", bindList.get(i).getKeyname());
						}
					}else{
						platform.getDb().putUserId(bindList.get(i).getKeyid());
						platform.getDb().putToken(bindList.get(i).getToken());
						platform.getDb().put("nickname", bindList.get(i).getKeyname());
					}
				}else{
					qzoneCheck.setChecked(false);
					qzoneCheck.setText(getString(R.string.qzone_bind_state));
					qzoneName.setText(getString(R.string.bind_account_none));
					if(platform.isValid()){
						platform.removeAccount();
					}
				}

			}else if("weibo".equals(bindList.get(i).getType())){
				Platform platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
				if(bindList.get(i).getBind() == 1){
					weiboCheck.setChecked(true);
					weiboCheck.setText(getString(R.string.weibo_bind_state2));
					weiboName.setText(bindList.get(i).getKeyname());
					if(platform.isValid()){
						if(!bindList.get(i).getKeyid().equals(platform.getDb().getUserId())){
							platform.removeAccount();
							platform.getDb().putUserId(bindList.get(i).getKeyid());
							platform.getDb().putToken(bindList.get(i).getToken());
							platform.getDb().put("nickname", bindList.get(i).getKeyname());
						}
					}else{
						platform.getDb().putUserId(bindList.get(i).getKeyid());
						platform.getDb().putToken(bindList.get(i).getToken());
						platform.getDb().put("nickname", bindList.get(i).getKeyname());
					}

				}else{
					weiboCheck.setChecked(false);
					weiboCheck.setText(getString(R.string.weibo_bind_state));
					weiboName.setText(getString(R.string.bind_account_none));
					if(platform.isValid()){
						platform.removeAccount();
					}
				}
			}else if("tweibo".equals(bindList.get(i).getType())){
				Platform platform = ShareSDK.getPlatform(this, TencentWeibo.NAME);
				if(bindList.get(i).getBind() == 1){
					tweiboCheck.setChecked(true);
					tweiboCheck.setText(R.string.tweibo_bind_state2);
					tweiboName.setText(bindList.get(i).getKeyname());
					if(platform.isValid()){
						if(!bindList.get(i).getKeyid().equals(platform.getDb().getUserId())){
							platform.removeAccount();
							platform.getDb().putUserId(bindList.get(i).getKeyid());
							platform.getDb().putToken(bindList.get(i).getToken());
							platform.getDb().put("nickname", bindList.get(i).getKeyname());
						}
					}else{
						platform.getDb().putUserId(bindList.get(i).getKeyid());
						platform.getDb().putToken(bindList.get(i).getToken());
						platform.getDb().put("nickname", bindList.get(i).getKeyname());
					}
				}else{
					tweiboCheck.setChecked(false);
					tweiboCheck.setText(getString(R.string.tweibo_bind_state));
					tweiboName.setText(getString(R.string.bind_account_none));
					if(platform.isValid()){
						platform.removeAccount();
					}
				}
			}
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);

		try {
			// 绑定状态数据
			if (request instanceof BindHowRequest) {
				// Only a non-null, non-empty list replaces bindList and refreshes the rows. An
				// empty list leaves the previous state on screen.
				if (((DataArrayResponse) response).getData() != null) {
					if (((DataArrayResponse<BindHowData>) response).getData().size() >0) {
						bindList = new LinkedList<BindHowData>();
						bindList.addAll(((DataArrayResponse<BindHowData>) response).getData());
						refreshBindStates();
					}
				}

			} else if (request instanceof BindOpenRequest) { // 第三方绑定接口回调
				// currentPlatform is the platform handleMessage sent the bind request for. The
				// shown name comes from its local store after authorization.
				CheckedTextView view = findCheckView(currentPlatform);
				if (view != null) {
					view.setChecked(true);
					if (view.equals(weiboCheck)) {
						view.setText(R.string.weibo_bind_state2);
						weiboName.setText(currentPlatform.getDb().getUserName());
						ToastUtil.showToast(this, R.string.binding_success);
					} else if (view.equals(tweiboCheck)) {
						view.setText(R.string.tweibo_bind_state2);
						tweiboName.setText(currentPlatform.getDb().getUserName());
						ToastUtil.showToast(this, R.string.binding_success);
					} else if (view.equals(qzoneCheck)) {
						view.setText(R.string.qzone_bind_state2);
						qzoneName.setText(currentPlatform.getDb().getUserName());
						ToastUtil.showToast(this, R.string.binding_success);
					}
				}
			} else if (request instanceof BindExitRequest) {
				// The local account is removed before the row is cleared, so the view and
				// ShareSDK's store both show the platform as unbound.
				exitPlatform.removeAccount();
				CheckedTextView view = findCheckView(exitPlatform);
				if (view != null) {
					view.setChecked(false);
					if (view.equals(weiboCheck)) {
						view.setText(R.string.weibo_bind_state);
						weiboName.setText(R.string.bind_account_none);
					} else if (view.equals(tweiboCheck)) {
						view.setText(R.string.tweibo_bind_state);
						tweiboName.setText(R.string.bind_account_none);
					} else if (view.equals(qzoneCheck)) {
						view.setText(R.string.qzone_bind_state);
						qzoneName.setText(R.string.bind_account_none);
					}
				}
			}
		} catch (Exception e) {
			// Any exception in these branches, including a failed cast of the response, ends here
			// and shows only the data error toast.
			ToastUtil.showToast(this, R.string.err_data_error);
		}
	}

	@Override
	public void onFailure(ApiRequest request, String msg) {
		super.onFailure(request, msg);
		// A rejected bind removes the valid local authorization of currentPlatform, so the
		// platform does not stay logged in locally while unbound on the server.
		if (request instanceof BindOpenRequest) {
			if (currentPlatform.isValid()) {
				currentPlatform.removeAccount();
			}
		}
	}

	@Override
	public void onError(ApiRequest request, Throwable t) {
		super.onError(request, t);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Assigned before the switch, so a failure message also replaces currentPlatform. On
		// success the type string follows the platform name, and any other name sends nothing.
		currentPlatform = (Platform) msg.obj;
		switch (msg.arg1) {
		case 1: // 成功
			if (currentPlatform.getName().equals(SinaWeibo.NAME)) {
				ServerApi.getInstance((Context) this).bindOpenAccount(this, currentPlatform, "weibo", "BindShareActivity");
			} else if (currentPlatform.getName().equals(QZone.NAME)) {
				ServerApi.getInstance((Context) this).bindOpenAccount(this, currentPlatform, "qzone", "BindShareActivity");
			} else if (currentPlatform.getName().equals(TencentWeibo.NAME)) {
				ServerApi.getInstance((Context) this).bindOpenAccount(this, currentPlatform, "tweibo", "BindShareActivity");
			}
			break;

		case 2: // 失败
			ToastUtil.showToast(this, getString(R.string.loading_fail));
			break;

		default:
			break;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		// The cast holds because this listener is attached only to the three check views. A
		// checked row opens the unbind confirmation. An unchecked row removes any valid local
		// account and then calls authorize with platformListener, and exceptions there are only
		// printed.
		CheckedTextView check = (CheckedTextView) v;
		Platform platform  = getPlatformById(v.getId());
		if (check.isChecked()) {
			if(check.equals(weiboCheck)){
				showConfirmDialog(R.string.cancel_weibo_bind, getPlatformById(R.id.cm_weibo), weiboCheck);
			}else if(check.equals(tweiboCheck)){
				showConfirmDialog(R.string.cancel_tweibo_bind, getPlatformById(R.id.cm_tweibo), tweiboCheck);
			}else if(check.equals(qzoneCheck)){
				showConfirmDialog(R.string.cancel_qzone_bind, getPlatformById(R.id.cm_qzone), qzoneCheck);
			}
		} else {
			try {
				if(platform.isValid()){
					platform.removeAccount();
				}
				platform.setPlatformActionListener(platformListener);
				platform.authorize();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_setting_activity);
		setTitleText(getString(R.string.c9_title));
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, including the first one after onCreate, so the rows are reloaded
		// each time the screen returns. It is skipped when getUserId2 returns null.
		if (AppPreferences.getInstanceFromApp().getUserId2() != null) {
			ServerApi.getInstance((Context) this).loadOAuthBindings(this, "BindShareActivity");
		}
	}

	@Override
	protected void onPause() {
		// Every request from this screen uses the "BindShareActivity" tag, so this drops any
		// pending bind, unbind or list load.
		super.onPause();

		// 在关闭窗口/Activity 时取消网络连接请求
		ApiManager.getService().cancelAll("BindShareActivity");
	}

}
