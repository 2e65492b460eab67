/*
 * Shows share settings with two rows, Sina Weibo and QQ Zone, which share one click listener built
 * from this activity. A platform listener is also built from it. handleMessage turns a result
 * message into a short toast: arg1 1 means completed, and 2 means failed, with arg2 6 choosing the
 * client-not-installed text.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 第三方账号分享设置.
 */
public class BindShareActivity extends BaseActivity implements Handler.Callback {

	/** 第三方分享：新浪微博 */
	private LinearLayout layoutWeibo;

	/** 第三方分享：QQ空间 */
	private LinearLayout layoutQzone;

	/** 按钮点击事件. */
	private View.OnClickListener clickListener = new BindShareClickListener(this);

	/**
	 * 第三方授权回调接口.
	 */
	private PlatformActionListener platformListener = new BindShareListener(this);

	/**
	 * 处理事件.
	 */
	Handler handler;

	/**
	 * 初始化视图
	 */
	private void initViews() {
		setTitleText(getString(R.string.b6_title));

		layoutWeibo = (LinearLayout) findViewById(R.id.layout_weibo);
		layoutQzone = (LinearLayout) findViewById(R.id.layout_qzone);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		layoutWeibo.setOnClickListener(clickListener);
		layoutQzone.setOnClickListener(clickListener);
	}

	@Override
	public boolean handleMessage(Message msg) {
		@SuppressWarnings("unused")
		Platform platform = (Platform) msg.obj;

		// Any other arg1 shows nothing. false is returned so the message is not reported as
		// handled by this callback.
		switch (msg.arg1) {
		case 1: // 成功
			ToastUtil.showToast(BindShareActivity.this, R.string.share_completed);
			break;

		case 2: // 失败
			if (msg.arg2 == 6) {
				ToastUtil.showToast(BindShareActivity.this, R.string.share_client_not_install);
			} else {
				ToastUtil.showToast(BindShareActivity.this, R.string.share_failed);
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
		setContentView(R.layout.bind_share_activity);

		// Views are found before listeners are attached, because bindListeners dereferences both
		// row fields.
		initViews();
		bindListeners();

	}
}
