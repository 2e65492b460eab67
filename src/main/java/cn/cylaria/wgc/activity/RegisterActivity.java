/*
 * Registers a new account by email, nickname and password, or logs in through Sina Weibo, QQ Zone
 * or WeChat. An email registration goes to the server, and its success saves the registration and
 * logs in at once with the same password. That login's success shows a dialog with the user's
 * total score. A third-party authorization ends in onComplete, which passes the platform through
 * UIHandler to handleMessage. handleMessage saves the platform and calls the server's open login,
 * whose success also shows the score dialog and then offers a share. canSubmit blocks a second
 * request while one is pending; it is set true again after every server answer and on resume.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.RegisterData;
import cn.cylaria.dg.api.javabeans.RegisterRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ShareUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.InputDialog;
import cn.cylaria.shop.widget.SimpleMessageDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

	EditText nameEdit;
	EditText passwordEdit;
	CheckBox passwordVisibleBox;
	private Button registerButton;
	EditText accountEdit;

	ImageView nameClearButton;
	ImageView accountClearButton;
	ImageView accountIcon;
	ImageView nameIcon;
	ImageView passwordIcon;
	View accountDivider;
	View nameDivider;
	View passwordDivider;

	private Button sinaButton;
	private Button qzoneButton;
	private Button wechatButton;
	private SimpleMessageDialog messageDialog;
	InputDialog inputDialog;

	private String nickName;
	private String account;
	private String password;

	private final String tag = "RegisterActivity";
	/**
	 * True when a new registration or third-party login may start. It is set false when one is
	 * sent, and true again in onSuccess, onText, onFailure and onResume.
	 */
	private boolean canSubmit = true;

	private View.OnFocusChangeListener focusListener = new RegisterFocusChangeListener(this);
	private TextWatcher accountWatcher = new AccountTextWatcher(this);
	private TextWatcher nameWatcher = new NameTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login_register);
		setTitleText(getString(R.string.text_register_title));
		bindViews();
		bindClicks();
		prefillFromIntent();
	}

	@Override
	public void onBackPressed() {
		// When the stored other-activity count is 1, MainActivity is opened before finishing;
		// otherwise the activity just finishes.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}

	/**
	 * The dialog cannot be dismissed by touching outside it, and its main text includes credits.
	 * The intent that carries the nickname is handed to the dialog's listener.
	 */
	private void showRegisterDialog(String credits, final Intent intent) {
		inputDialog = new InputDialog(this);
		inputDialog.setTexts(getString(R.string.text_register_dialog_main, credits), getString(R.string.text_register_dialog_tips),
				false);
		inputDialog.show();
		inputDialog.setCanceledOnTouchOutside(false);
		inputDialog.setInputListener(new RegisterDialogListener(this, intent));
	}

	private void bindViews() {
		registerButton = (Button) findViewById(R.id.btn_register_submit);
		accountEdit = (EditText) findViewById(R.id.et_locale_number);
		nameEdit = (EditText) findViewById(R.id.et_register_name);
		passwordEdit = (EditText) findViewById(R.id.et_register_password);
		passwordVisibleBox = (CheckBox) findViewById(R.id.cb_register_password_visible);
		accountIcon = (ImageView) findViewById(R.id.iv_locale_icon);
		accountClearButton = (ImageView) findViewById(R.id.iv_locale_clear);
		nameIcon = (ImageView) findViewById(R.id.iv_register_name_icon);
		nameClearButton = (ImageView) findViewById(R.id.iv_register_name_clear);
		passwordIcon = (ImageView) findViewById(R.id.iv_register_password_icon);
		accountDivider = findViewById(R.id.v_locale_divider);
		nameDivider = findViewById(R.id.v_register_name_divider);
		passwordDivider = findViewById(R.id.v_register_password_divider);

		sinaButton = (Button) findViewById(R.id.btn_sina_weio);
		qzoneButton = (Button) findViewById(R.id.btn_qq_zone);
		wechatButton = (Button) findViewById(R.id.btn_we_chat);

	}

	private void bindClicks() {
		sinaButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		accountClearButton.setOnClickListener(this);
		nameClearButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		passwordVisibleBox.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this));
	}

	/**
	 * 如果传入了新密码，则默认填上。且如果填写的是邮箱，则直接跳到输入框2
	 */
	private void prefillFromIntent() {
		// The focus listeners and text watchers are attached before any prefill, so the setText
		// calls below also go through the watchers.
		accountEdit.setOnFocusChangeListener(focusListener);
		nameEdit.setOnFocusChangeListener(focusListener);
		passwordEdit.setOnFocusChangeListener(focusListener);
		accountEdit.addTextChangedListener(accountWatcher);
		nameEdit.addTextChangedListener(nameWatcher);
		// A non-empty password_new extra fills the password field.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("password_new"))) {
			passwordEdit.setText(getIntent().getStringExtra("password_new"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("user_name"))) {
			// A user_name that is a valid email fills the account field and moves focus to the
			// nickname. Any other value fills the nickname and moves focus to the account field.
			if (AppUtils.isValidEmail(getIntent().getStringExtra("user_name"))) {
				accountEdit.setText(getIntent().getStringExtra("user_name"));
				nameEdit.setFocusable(true);
				nameEdit.setFocusableInTouchMode(true);
				nameEdit.requestFocus();
				// The clear button is hidden after setText, so anything the watcher did to it
				// during setText is overridden.
				accountClearButton.setVisibility(View.GONE);
			} else {
				nameEdit.setText(getIntent().getStringExtra("user_name"));
				accountEdit.setFocusable(true);
				accountEdit.setFocusableInTouchMode(true);
				accountEdit.requestFocus();
				nameClearButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 通过QQ空间登陆网站
	 */
	private void authorizeQZone() {
		Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
		qzone.setPlatformActionListener(this); // 设置事件回调
		qzone.authorize();

	}

	/**
	 * 通过新浪微博登陆网站
	 */

	private void authorizeSinaWeibo() {

		Platform sinaWeibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		sinaWeibo.setPlatformActionListener(this); // 设置事件回调
		sinaWeibo.authorize();

	}

	/**
	 * 通过微信登陆网站
	 */

	private void authorizeWechat() {
		// Without WeChat installed, only a toast is shown and no authorization starts.
		if (AppUtils.isWeChatInstalled(this)) {

			Platform weChat = ShareSDK.getPlatform(this, Wechat.NAME);
			weChat.setPlatformActionListener(this); // 设置事件回调
			weChat.authorize();
		} else {
			ToastUtil.showToast(this, R.string.error_uninstall_wechat);
		}

	}

	/*
	 * 提交服务器注册
	 */
	private void submitRegistration() {
		nickName = nameEdit.getText().toString();
		account = accountEdit.getText().toString();
		password = passwordEdit.getText().toString();
		// The checks run in order: valid email, then a non-empty nickname, then a password of at
		// least 6 characters ("abc12", with 5 characters, is rejected). Only the first failing
		// check shows its message.
		if (AppUtils.isValidEmail(account)) {
			if (TextUtils.isEmpty(nickName)) {
				ToastUtil.showToast(this, getString(R.string.error_register_empty_name));
			} else if (password.length() < 6) {
				ToastUtil.showToast(this, getString(R.string.error_register_short_password));
			} else {
				// While a request is in flight canSubmit stays false, so repeated taps send
				// nothing until a callback resets it.
				if (canSubmit) {
					ServerApi.getInstance(this).registerUser(nickName, password, account, tag, this);
					canSubmit = false;
				}
			}
		} else {
			ToastUtil.showToast(this, getString(R.string.error_register_invalid_email));
		}

	}

	/**
	 * 登陆成功后分享出去
	 */
	private void shareLoginAccount() {
		// The saved open type chooses the share target: Sina Weibo shares to itself, WeChat shares
		// to WeChat Moments when it is installed, and QQ Zone does not share. Null share content
		// skips sharing.
		if (SinaWeibo.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
			if (AppPreferences.getInstanceFromApp().getShareContent() != null) {
				ShareUtils.showShare(SinaWeibo.NAME, this, null, AppPreferences.getInstanceFromApp().getShareContent(), null);
			}
		} else if (QZone.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
			// QQ空间登录后不分享
		} else if (Wechat.NAME.equals(AppPreferences.getInstanceFromApp().getOpenType())) {
			if (AppPreferences.getInstanceFromApp().getShareContent() != null && AppUtils.isWeChatInstalled(this)) {
				ShareUtils.showShare(WechatMoments.NAME, this, null, AppPreferences.getInstanceFromApp().getShareContent(), null);
			}
		}
	}

	@Override
	public void onSuccess(ApiRequest req, ApiResponse response) {
		super.onSuccess(req, response);
		// The request type shows which step answered: registration, password login, or otherwise
		// the third-party open login.
		if (req instanceof RegisterRequest) {
			try {
				if (((DataResponse<RegisterData>) response).getData() != null && response != null) {
					// The typed password is saved with the registration data, and the login uses
					// the returned nickname with that same password.
					AppPreferences.getInstanceFromApp().saveRegister((RegisterData) ((DataResponse) response).getData(), password);
					login(((RegisterData) ((DataResponse) response).getData()).getUser_nick(), password);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (req instanceof LoginRequest) {
			if (response != null && ((DataResponse) response).getData() != null) {
				// The login data is saved with the password from the registration form.
				AppPreferences.getInstanceFromApp().saveLogin((LoginData) ((DataResponse) response).getData(), password);
				Intent intent = new Intent();
				intent.putExtra("userNick", ((LoginData) ((DataResponse) response).getData()).getUser_nick());
				showRegisterDialog(AppPreferences.getInstanceFromApp().getTotalScore(), intent);
			}
		} else {
			if (((DataResponse<LoginData>) response).getData() != null) {
				// The open login saves no password. It hides the loading dialog shown in
				// handleMessage, shows the score dialog and then offers the share.
				AppPreferences.getInstanceFromApp().saveLogin((LoginData) ((DataResponse) response).getData(), null);
				Intent intent = new Intent();
				intent.putExtra("userNick", ((LoginData) ((DataResponse) response).getData()).getUser_nick());
				hideLoading();
				showRegisterDialog(AppPreferences.getInstanceFromApp().getTotalScore(), intent);
				shareLoginAccount();
			}
		}
		// Reset after every response, whichever branch ran.
		canSubmit = true;
	}

	@Override
	public void onText(ApiRequest req, String text) {
		super.onText(req, text);
		canSubmit = true;
	}

	@Override
	public void onFailure(ApiRequest req, Throwable err) {
		super.onFailure(req, err);
		canSubmit = true;
	}

	public void login(String name, String pwd) {
		ServerApi.getInstance(this).loginWithPassword(name, pwd, tag, this);
	}

	@Override
	public void showLoading() {
		// Any dialog still showing is cancelled first, so only one loading dialog is visible and
		// the field points to it.
		hideLoading();
		messageDialog = new SimpleMessageDialog(this);
		messageDialog.setMessage(R.string.text_loading);
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.show();
	}

	@Override
	public void hideLoading() {
		if (messageDialog != null && messageDialog.isShowing()) {
			messageDialog.cancel();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// Message 1 is posted by onComplete, with the authorized platform in obj.
		case 1: {
			showLoading();
			Platform platform = (Platform) msg.obj;
			AppPreferences.getInstanceFromApp().saveOpenPlatform(platform);

			String open_gender = null;
			// A stored gender of "m" or "f" becomes the localized male or female text; any other
			// value, or none, sends null.
			if (AppPreferences.getInstanceFromApp().getOpenGender() != null) {
				if (AppPreferences.getInstanceFromApp().getOpenGender().equals("m")) {
					open_gender = getString(R.string.text_male);
				} else if (AppPreferences.getInstanceFromApp().getOpenGender().equals("f")) {
					open_gender = getString(R.string.text_femail);
				}
			}
			ServerApi.getInstance(this).loginOpen(this, open_gender);
		}
			break;
		}
		return false;
	}

	/**
	 * Cancelling the authorization does nothing here, so canSubmit stays false until onResume or a
	 * server answer resets it.
	 */
	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_locale_clear: {
			accountClearButton.setVisibility(View.GONE);
			accountEdit.setText("");
		}
			break;
		case R.id.iv_register_name_clear: {
			nameClearButton.setVisibility(View.GONE);
			nameEdit.setText("");
		}
			break;
		case R.id.btn_register_submit: {
			submitRegistration();
		}
			break;
		case R.id.btn_sina_weio: {

			if (NetworkUtils.isNetworkAvailable(this)) {
				if (canSubmit) {
					authorizeSinaWeibo();
					canSubmit = false;
				}
			} else {
				ToastUtil.showToast(this, getString(R.string.error_network_disable));
			}
		}
			break;
		case R.id.btn_we_chat: {

			if (NetworkUtils.isNetworkAvailable(this)) {
				if (canSubmit) {
					authorizeWechat();
					// When WeChat is missing, authorizeWechat only shows a toast, so canSubmit
					// stays true and the button can be tapped again. Otherwise canSubmit is set
					// false, as for the other platforms.
					canSubmit = !AppUtils.isWeChatInstalled(this);
				}
			} else {
				ToastUtil.showToast(this, getString(R.string.error_network_disable));
			}
		}
			break;
		case R.id.btn_qq_zone: {

			if (NetworkUtils.isNetworkAvailable(this)) {
				if (canSubmit) {
					authorizeQZone();
					canSubmit = false;
				}
			} else {
				ToastUtil.showToast(this, getString(R.string.error_network_disable));
			}

		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Passes the platform to handleMessage through UIHandler with what set to 1, so the saving
		// and the server call happen in handleMessage rather than in this callback.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// The failed platform's account is removed and a toast reports the incomplete login;
		// canSubmit is not reset here.
		platform.removeAccount();
		ToastUtil.showToast(this, R.string.error_open_uncomplete);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables submission on each resume, for example after returning from a platform's
		// authorization screen.
		canSubmit = true;
	}
}
