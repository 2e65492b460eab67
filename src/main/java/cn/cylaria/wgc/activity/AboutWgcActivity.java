/*
 * Shows the about screen, attaches one click listener to four rows and asks the server for share
 * text, link and image. onCreate sets the layout, then initViews finds the views and builds the
 * Handler, then the share request is sent with this activity as callback, and only then are
 * listeners bound. onSuccess stores the three share values when the payload is present.
 * followWeibo follows the configured account on Sina Weibo: it checks the network, throttles by
 * lastFollowTime and may first drop a valid Sina login. handleMessage turns a result message into
 * a long toast.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.AboutShareData;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.util.DateUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 关于我们
 */
public class AboutWgcActivity extends BaseActivity implements Handler.Callback {

	private LinearLayout layoutFollowWeibo;

	private LinearLayout layoutRate;

	private LinearLayout layoutShare;

	private LinearLayout layoutContact;
	private TextView slogan;
	/**
	 * Milliseconds of the last follow call that returned without an exception. It starts at 0 and
	 * is passed to DateUtils.isStaleForDay to limit repeat follows.
	 */
	private long lastFollowTime;

	Handler handler;
	String shareText = null;
	String shareUrl = null;
	String shareImage = null;

	/** 按钮点击事件. */
	private View.OnClickListener clickListener = new AboutWgcClickListener(this);
	private PlatformActionListener platformListener = new ShareResultListener(this);

	/**
	 * 初始化视图
	 */
	private void initViews() {
		setTitleText(getString(R.string.a18_title));

		layoutFollowWeibo = (LinearLayout) findViewById(R.id.layout_follow_weibo);
		layoutRate = (LinearLayout) findViewById(R.id.layout_rate);
		layoutShare = (LinearLayout) findViewById(R.id.layout_share);
		layoutContact = (LinearLayout) findViewById(R.id.layout_contact);
		slogan = (TextView) findViewById(R.id.a18_text2);
		// Html.fromHtml puts only the middle string inside the font tag, so that part alone shows
		// in color #ff4338 between the two plain parts.
		slogan.setText(Html.fromHtml(getString(R.string.a18_text2) + "<font color=#ff4338>" + getString(R.string.a18_text3)
				+ "</font> " + getString(R.string.a18_text4)));

		// Built with this activity as its Callback, so every message sent to this handler goes to
		// handleMessage.
		handler = new Handler(this);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		layoutFollowWeibo.setOnClickListener(clickListener);
		layoutShare.setOnClickListener(clickListener);
		layoutRate.setOnClickListener(clickListener);
		layoutContact.setOnClickListener(clickListener);
	}

	/**
	 * 关注微博.
	 */
	final void followWeibo() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// With no network a toast is shown instead. With a network, the method returns
			// silently while isStaleForDay reports the last follow time as not stale.
			if (!DateUtils.isStaleForDay(Long.valueOf(lastFollowTime))) {
				return;
			}

			try {
				// When an open id is stored, a valid Sina Weibo account is removed before
				// following. Other platforms in the list are left untouched.
				if (AppPreferences.getInstanceFromApp().getOpenId() != null) {
					removeSinaAccounts();
				}
				Platform platform = ShareSDK.getPlatform(this, "SinaWeibo");
				platform.setPlatformActionListener(platformListener);
				platform.followFriend(getString(R.string.weibo_follow_uid));
				// Set only after followFriend returns, so an exception from the platform calls
				// leaves the throttle time unchanged.
				lastFollowTime = System.currentTimeMillis();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastUtil.showToast(this, R.string.loading_no_net);
		}
	}
	
	/**
	 * Removes the Sina Weibo account if its login is valid. Failures are printed and
	 * ignored.
	 */
	private void removeSinaAccounts() {
		try {
			Platform[] platforms = ShareSDK.getPlatformList(this);
			for (Platform platform : platforms) {
				if ("SinaWeibo".equals(platform.getName()) && platform.isValid()) {
					platform.removeAccount();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);

		// Assumes the loadAboutShare response is a DataResponse carrying AboutShareData. A null
		// payload leaves all three share fields as they were, which is null at first.
		DataResponse dz = (DataResponse) response;
		if (dz.getData() != null) {
			shareText = ((AboutShareData) dz.getData()).getShare();
			shareUrl = ((AboutShareData) dz.getData()).getShare_url();
			shareImage = ((AboutShareData) dz.getData()).getShare_image();
		}
	}

	@Override
	public void onError(ApiRequest request, Throwable t) {
		super.onError(request, t);
	}

	/**
	 * 关注微博成功或失败回调.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		@SuppressWarnings("unused")
		Platform platform = (Platform) msg.obj;

		// arg1 1 shows the completed toast. arg1 2 shows the client-not-installed toast when arg2
		// is 6 and the generic failure toast otherwise. Any other value shows nothing. Returning
		// false lets the Handler's own handleMessage run as well.
		switch (msg.arg1) {
		case 1: // 成功
			ToastUtil.showLongToast(AboutWgcActivity.this, R.string.share_completed);
			break;

		case 2: // 失败
			if (msg.arg2 == 6) {
				ToastUtil.showLongToast(AboutWgcActivity.this, R.string.share_client_not_install);
			} else {
				ToastUtil.showLongToast(AboutWgcActivity.this, R.string.share_failed);
			}
			break;

		default:
			break;
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_wgc_activity);

		initViews();

		// The response arrives later through onSuccess or onError, which write only the share
		// fields and not the views.
		ServerApi.getInstance((Context) this).loadAboutShare(this);

		bindListeners();
	}

}
