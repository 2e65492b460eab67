/*
 * Lists Tencent Weibo mutual friends of the user stored by ShareSDK and shares text naming chosen
 * friends. requestFriends asks ShareSDK for up to 30 entries with authListener as the callback.
 * Results are handled as Handler messages whose arg1 selects the case in handleMessage; case 1
 * parses responseBody into the friends list shown by friendAdapter. share builds OnekeyShare text
 * from shareNames plus the invite text.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.shop.adapter.WeiboAdapter;
import cn.cylaria.dg.api.javabeans.WeiboListData;
import cn.cylaria.dg.onekeyshare.OnekeyShare;
import cn.cylaria.dg.util.StringUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 腾讯微博好友列表界面
 */
public class TweiboListActivity extends BaseActivity implements Handler.Callback {

	private ListView listView;
	/**
	 * Shared with friendAdapter; rows are appended in handleMessage.
	 */
	ArrayList<WeiboListData> friends;
	/**
	 * JSON read by handleMessage case 1; it must be set before that message is handled.
	 */
	String responseBody;
	Handler handler;
	/**
	 * Names joined into the share text by share.
	 */
	ArrayList<String> shareNames;
	private WeiboAdapter friendAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.weibo_list_friend_layout);

		initTitle();
		// initData must come before requestFriends so the handler, lists and adapter exist when
		// results are delivered.
		initData();
		requestFriends();
		bindListeners();
	}

	/**
	 * 分享到第三方平台
	 * 
	 * @param silent
	 *            是否静默分享
	 * @param platformName
	 *            平台名
	 */
	void share(boolean silent, String platformName) {
		OnekeyShare oks = new OnekeyShare();
		// The text is the joined names followed by the invite text; a null platformName leaves the
		// platform unset.
		oks.setText(StringUtils.joinAsTags(shareNames)
				+ AppPreferences.getInstanceFromApp().getInvite());
		oks.setSilent(silent);
		if (platformName != null) {
			oks.setPlatform(platformName);
		}

		oks.setCallback(shareListener);
		oks.show(this);
	}

	/**
	  * 初始化变量
	  */
	private void initData() {
		handler = new Handler(this);
		friends = new ArrayList<WeiboListData>();
		shareNames = new ArrayList<String>();
		listView = (ListView) findViewById(R.id.weibo_friend_list);
		friendAdapter = new WeiboAdapter(this, friends);
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		setTitle(getString(R.string.tencent_friend));
		getNavigationBar().showRightIcon();
		((ImageView) getNavigationBar().findViewById(R.id.nav_right_icon))
				.setImageResource(R.drawable.nav_confirm_icon);
		getNavigationBar().findViewById(R.id.nav_right_icon).setOnClickListener(new TweiboLoginClickListener(this));
	}

	/**
	 * 获取腾讯微博好友列表
	 */
	@SuppressWarnings("unchecked")
	private void requestFriends() {
		showProgress();
		// 获取平台对象
		Platform weibo = ShareSDK.getPlatform(this, "TencentWeibo");
		// 设置授权回调函数
		weibo.setPlatformActionListener(authListener);
		HashMap<String, Object> hm = new HashMap<String, Object>();
		// Requests the first 30 mutual friends, from index 0, of the user id stored in the
		// platform's database.
		hm.put("reqnum", 30);
		hm.put("startindex", 0);
		hm.put("fopenid", weibo.getDb().getUserId());
		weibo.customerProtocol("https://open.t.qq.com/api/friends/mutual_list", "GET",
				(short) 2, (HashMap<String, Object>) hm,
				null);

	}

	/** 监听事件 */
	private void bindListeners() {
		listView.setOnItemClickListener(new WeiboItemClickListener(this));
	}
	
	private PlatformActionListener shareListener = new ShareCompleteListener(this);
	private PlatformActionListener authListener = new ShareResultListener2(this);

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.arg1) {
		// 微博好友列表
		case 1:
			String jsonData;
			JSONObject data;
			try {
				// The "data" field is read as a string and parsed again, which yields the same
				// object whether it holds nested JSON or JSON text.
				jsonData = new JSONObject(responseBody).getString("data");
				data = new JSONObject(jsonData);
				// 微博好友列表
				JSONArray info = data.getJSONArray("info");
				for (int i = 0; i < info.length(); i++) {
					JSONObject item = (JSONObject) info.get(i);
					WeiboListData weiboData = new WeiboListData();
					weiboData.setWeiboName(item.getString("nick"));
					weiboData.setTweiboName(item.getString("name"));
					weiboData.setWeiboIcon(item.getString("headurl") + "/50");
					weiboData.setIsChecked(false);
					friends.add(weiboData);
				}
				// The adapter is attached only after all rows have been added.
				listView.setAdapter(friendAdapter);
				dismissProgress();
			} catch (Exception e) {
				// 解析失败时忽略，仅关闭进度框
				dismissProgress();
			}
			break;
		// 各种失败分享以及取消分享都调这个
		case 2:
			ToastUtil.showToast(this, getString(R.string.sina_authorize_success));
			finish();

		case 3:
			dismissProgress();
			finish();
			break;

		// Wifi没有连接
		case 4:
			ToastUtil.showToast(this,
					getString(R.string.share_success));
			finish();
			break;

		default:
			break;
		}
		// Returning false also lets the Handler's own handleMessage run, which is empty for the
		// plain Handler built in initData.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
