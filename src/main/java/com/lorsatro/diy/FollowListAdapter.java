/*
 * Backs a list view with the accounts the bound social platform returns from listFriend, fetched
 * twenty at a time. bindPlatform registers this adapter as the platform's listener and requests
 * the first page. getView asks for the next page whenever the last row is drawn. Platform
 * callbacks parse each response into users and usersById, then post a message to handler. Its
 * handleMessage either refreshes the list or closes the activity, and in both cases clears the
 * loading flag.
 */
package com.lorsatro.diy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;

class FollowListAdapter extends BaseAdapter implements Handler.Callback, PlatformActionListener {
	
	/**
	 * Used to show and hide the progress indicator around each request.
	 */
	final FollowListActivity activity;
	
	private Context context;
	private Platform platform;
	
	/**
	 * Built in the constructor, so it delivers to the looper of the thread that created the
	 * adapter. Platform callbacks only post messages to it, and the list itself is refreshed in
	 * handleMessage.
	 */
	private Handler handler;
	/**
	 * Keyed by userId; a user already present is skipped, so a repeated or overlapping page adds
	 * no duplicate rows.
	 */
	private HashMap<String, FollowUser> usersById;
	private ArrayList<FollowUser> users;
	private boolean hasMore;
	/**
	 * Index of the last page that added users; -1 means none yet, so the first request asks for
	 * page 0.
	 */
	private int page;
	/**
	 * True from a request until handleMessage runs, so drawing the last row again does not send a
	 * second request.
	 */
	private boolean loading;
	
	public FollowListAdapter(FollowListActivity activity, Context context) {
		super();
		
		this.activity = activity;
		this.context = context;
		page = -1;
		hasMore = true;
		usersById = new HashMap<String, FollowUser>();
		users = new ArrayList<FollowUser>();
		handler = new Handler(this);
	}
	
	/**
	 * Requests page + 1 with 20 users per page, only when more may exist and nothing is pending.
	 * The result arrives through onComplete, onCancel or onError. platform must already be set by
	 * bindPlatform.
	 */
	private void loadNextPage() {
		if (hasMore && !loading) {
			loading = true;
			platform.listFriend(20, page + 1, null);
			activity.showProgress(activity.getString(R.string.loading_friends));
		}
	}
	
	/**
	 * Parses one response according to the platform name and returns whether any new user was
	 * added. Any other platform name adds nothing, so onComplete then stops paging.
	 */
	private boolean appendUsers(HashMap<String, Object> res) {
		boolean appened = false;
		if ("SinaWeibo".equals(platform.getName())) {
			ArrayList<HashMap<String, Object>> userList = (ArrayList<HashMap<String, Object>>) res.get("users");
			for (HashMap<String, Object> user : userList) {
				FollowUser fu = new FollowUser();
				fu.userId = String.valueOf(user.get("id"));
				fu.nickname = String.valueOf(user.get("name"));
				fu.bio = String.valueOf(user.get("description"));
				fu.avatarUrl = String.valueOf(user.get("profile_image_url"));
				
				if (!usersById.containsKey(fu.userId)) {
					usersById.put(fu.userId, fu);
					users.add(fu);
					appened = true;
				}
			}
			// For example, with total_number 45, users holds 40 after two pages, so hasMore stays
			// true; after the third page it holds 45 and hasMore becomes false.
			hasMore = (Integer) res.get("total_number") > users.size();
		} else if ("TencentWeibo".equals(platform.getName())) {
			// In this response, a hasnext of 0 means further pages exist.
			hasMore = (Integer) res.get("hasnext") == 0;
			ArrayList<HashMap<String, Object>> userList = (ArrayList<HashMap<String, Object>>) res.get("info");
			for (HashMap<String, Object> user : userList) {
				FollowUser fu = new FollowUser();
				fu.nickname = String.valueOf(user.get("nick"));
				fu.userId = String.valueOf(user.get("name"));
				ArrayList<HashMap<String, Object>> tweetList = (ArrayList<HashMap<String, Object>>) user.get("tweet");
				int length = 0;
				for (; length < tweetList.size(); length++) {
					fu.bio = String.valueOf(tweetList.get(0).get("text"));
				}
				
				if (!usersById.containsKey(fu.userId)) {
					usersById.put(fu.userId, fu);
					users.add(fu);
					appened = true;
				}
			}
		}
		
		return appened;
	}
	
	public FollowUser getUser(int position) {
		return users.get(position);
	}
	
	/**
	 * Must be called before any row is drawn, since loading uses platform; it also starts the
	 * first request.
	 */
	public void bindPlatform(Platform p) {
		this.platform = p;
		this.platform.setPlatformActionListener(this);
		loadNextPage();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, null);
		}
		
		FollowUser user = getUser(position);
		ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
		TextView tvNickname = (TextView) convertView.findViewById(R.id.tvNickname);
		TextView tvVerified = (TextView) convertView.findViewById(R.id.tvVerified);
		convertView.findViewById(R.id.tvBio);
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(user.avatarUrl, ivAvatar);
		tvNickname.setText(user.nickname);
		if (user.verified) {
			tvVerified.setVisibility(View.VISIBLE);
		} else {
			tvVerified.setVisibility(View.INVISIBLE);
		}
		if (position == getCount() - 1) {
			loadNextPage(); // Load nextpage when last item visible
		}
		
		return convertView;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// A negative what comes from onCancel or onError and closes the hosting activity, so
		// context must be an Activity for the cast.
		if (msg.what < 0) {
			((Activity) context).finish();
		} else {
			notifyDataSetChanged();
		}
		loading = false;
		activity.hideProgress();
		// Returning false lets the Handler also run its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(-1);
	}
	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// page only advances when new rows arrived; a page that adds nobody ends paging.
		if (appendUsers(res)) {
			page++;
		} else {
			hasMore = false;
		}
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable error) {
		error.printStackTrace();
		handler.sendEmptyMessage(-1);
	}
	
}
