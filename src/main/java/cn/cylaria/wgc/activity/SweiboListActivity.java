/*
 * Lists the user's mutual-follow Sina Weibo friends and shares text that mentions selected ones.
 * onCreate asks ShareSDK for the first page of bilateral friends. handleMessage, which runs
 * through the Handler created in initViews, acts on arg1 by parsing responseJson into users,
 * showing the list, or closing the screen. shareWeibo joins the names in selectedUsers as tags
 * ahead of the stored share text and opens the one-key share UI.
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

public class SweiboListActivity extends BaseActivity implements Handler.Callback {

	ArrayList<WeiboListData> users;
	ArrayList<String> selectedUsers;

	private ListView userList;
	private WeiboAdapter userAdapter;
	Handler handler;

	private PlatformActionListener shareCallback = new SweiboShareResultListener(this);
	private PlatformActionListener followCallback = new SweiboAuthListener(this);
	/**
	 * Raw JSON of the friends reply; it must be set before a message with arg1 1 is handled,
	 * because that case parses it.
	 */
	String responseJson;

	/**
	 * Static entry point that lets other classes in the package start a share on this activity.
	 */
	static void startShare(SweiboListActivity activity, boolean silent, String platform) {
		activity.shareWeibo(silent, platform);
	}

	private void shareWeibo(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		// The share text is the selected names joined by StringUtils.joinAsTags, followed by the
		// stored share text.
		oks.setText(StringUtils.joinAsTags(selectedUsers) + AppPreferences.getInstanceFromApp().getShare());
		// 是否直接分享
		oks.setSilent(silent);
		// 设置分享平台
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setCallback(shareCallback);
		oks.show(this);
	}

	private void fetchBilateralFriends() {
		showLoading();
		final Platform weibo = ShareSDK.getPlatform(this, "SinaWeibo");
		weibo.setPlatformActionListener(followCallback);
		HashMap<String, Object> hMap = new HashMap<String, Object>();
		// Only page 1 is requested, with a count of 20 per page, from the bilateral friends
		// endpoint.
		hMap.put("count", 20);
		hMap.put("page", 1);
		String url = "https://api.weibo.com/2/friendships/friends/bilateral.json";
		weibo.customerProtocol(url, "GET", (short) 1, hMap, null);
	}

	private void bindListeners() {
		userList.setOnItemClickListener(new SweiboItemClickListener(this));
	}

	private void initViews() {
		handler = new Handler(this);
		users = new ArrayList<WeiboListData>();
		selectedUsers = new ArrayList<String>();

		userList = (ListView) findViewById(R.id.weibo_user_list);
		userAdapter = new WeiboAdapter(this, users);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 selects the outcome: 1 parses and shows the friends, 2 reports a fetch error and
		// closes, 3 hides loading and closes, 4 reports a successful share and closes.
		switch (msg.arg1) {
		case 1: {
			// 取互相关注列表成功
			Platform plat = (Platform) msg.obj;
			try {
				JSONObject jsonObject = new JSONObject(responseJson);
				JSONArray json = jsonObject.getJSONArray("users");
				// Each entry adds an unchecked item with its screen name and avatar URL; users is
				// not cleared first, so a second success message appends to the list.
				for (int i = 0; i < json.length(); i++) {
					JSONObject o = (JSONObject) json.get(i);
					WeiboListData weiboListData = new WeiboListData();
					weiboListData.setWeiboName(o.getString("screen_name"));
					weiboListData.setWeiboIcon(o.getString("profile_image_url"));
					weiboListData.setIsChecked(false);
					users.add(weiboListData);
				}
				// The adapter is attached only here, once parsing has finished.
				userList.setAdapter(userAdapter);
				hideLoading();
			} catch (Exception e) {
				hideLoading();
				ToastUtil.showToast(this,getString(R.string.sweibo_fetch_exception));
			}
		}
			break;
		case 2: {
			// 取互相关注列表出来异常
			ToastUtil.showToast(this,getString(R.string.sweibo_fetch_exception));
			this.finish();
		}
			break;
		case 3: {
			hideLoading();
			this.finish();
		}
			break;
		case 4: {
			ToastUtil.showToast(this,getString(R.string.share_success));
			this.finish();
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
		setContentView(R.layout.sweibo_list);

		initTitleBar();
		initViews();

		fetchBilateralFriends();
		bindListeners();
	}

	private void initTitleBar() {
		setTopTitle(getString(R.string.register_sweibo_follow));
		getTitleBar().showRightIcon();
		ImageView right = (ImageView) getTitleBar().findViewById(R.id.top_right);
		right.setImageResource(R.drawable.share_ok);
		getTitleBar().findViewById(R.id.top_right).setOnClickListener(new SweiboBindClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
