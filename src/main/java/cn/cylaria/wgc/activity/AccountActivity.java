/*
 * Shows the account screen, where six rows share one click listener: four kept in fields and the
 * address and order rows looked up only to bind them. showLogoutDialog opens a confirm dialog
 * whose listener is built from this activity. logout clears the stored user and open-platform
 * data, logs out the share accounts, returns RESULT_OK and finishes. On create the activity
 * registers itself with AppPreferences before its views are set up.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ShareUtils;
import cn.cylaria.shop.widget.ActionDialog;

/**
 * 账号管理.
 * 
 */
public class AccountActivity extends BaseActivity {

	/** 个人信息. */
	private LinearLayout layoutProfile;

	/** 设置密码. */
	private LinearLayout layoutPassword;

	/** 关于. */
	private LinearLayout layoutAbout;

	/** 退出登录. */
	LinearLayout layoutLogout;

	/** 退出登录的对话框. */
	ActionDialog logoutDialog;

	/**
	 * Created during field initialization with this activity, before onCreate runs. It only takes
	 * effect once bindListeners attaches it.
	 */
	private View.OnClickListener clickListener = new AccountClickListener(this);

	/**
	 * 初始化视图.
	 */
	private void initViews() {
		setTitleText(getString(R.string.a11_title));

		layoutLogout = (LinearLayout) findViewById(R.id.layout_logout);
		layoutProfile = (LinearLayout) findViewById(R.id.layout_profile);
		layoutPassword = (LinearLayout) findViewById(R.id.layout_password);
		layoutAbout = (LinearLayout) findViewById(R.id.layout_about);
	}

	/**
	 * 绑定监听器.
	 */
	private void bindListeners() {
		layoutProfile.setOnClickListener(clickListener);
		layoutPassword.setOnClickListener(clickListener);
		layoutAbout.setOnClickListener(clickListener);
		layoutLogout.setOnClickListener(clickListener);
		// These two rows are not kept in fields, so their views are looked up here only to attach
		// the listener.
		findViewById(R.id.account_address_id).setOnClickListener(clickListener);
		findViewById(R.id.account_order_id).setOnClickListener(clickListener);
	}

	/**
	 * 显示退出登录的对话框.
	 */
	final void showLogoutDialog() {
		logoutDialog = new ActionDialog(this);
		logoutDialog.setup(getString(R.string.a11_dg_logout_msg), getString(R.string.dialog_button_positive),
				getString(R.string.dialog_button_negative), 0);
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutDialog.show();
		// The listener is attached after show(). The dialog stays reachable through the
		// package-visible logoutDialog field.
		logoutDialog.setListener(new AccountDialogListener(this));
	}

	/**
	 * 退出登录
	 */
	final void logout() {
		// Both preference stores are cleared before the share accounts are logged out. setResult
		// runs before finish, so the caller receives RESULT_OK.
		AppPreferences.getInstanceFromApp().clearUserInfo();
		AppPreferences.getInstanceFromApp().clearOpenPlatform();

		ShareUtils.logoutShareAccounts(this);

		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_activity);

		AppPreferences.getInstanceFromApp().addActivity(this);

		initViews();
		bindListeners();
	}

}
