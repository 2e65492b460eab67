/*
 * Shows a ShareSDK platform's follow list and lets the user pick people to mention. Tapping a row
 * flips that user's verified flag, which serves as the selection mark. Confirm gathers the marked
 * users into one string of "@name" entries and returns it as the "names" result extra. The
 * platform comes from the "name" intent extra and is bound to the adapter, which supplies the
 * rows.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.lorsatro.diy.util.TouchAreaUtil;

import java.util.ArrayList;

public class FollowListActivity extends AppActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private View cancelButton;
	private View confirmButton;
	private ListView listView;
	private FollowListAdapter adapter;
	
	/**
	 * Platform name from the "name" extra; it decides which user field becomes the mention.
	 */
	private String platformName;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_confirm:
			// Sina Weibo uses the nickname and "TencentWeibo" uses the userId; any other platform
			// leaves the list empty, so "names" comes back as "".
			ArrayList nameList = new ArrayList();
			if (SinaWeibo.NAME.equals(platformName)) {
				for (int i = 0, len = adapter.getCount(); i < len; i++) {
					if (adapter.getUser(i).verified) {
						nameList.add(adapter.getUser(i).nickname);
					}
				}
			} else if ("TencentWeibo".equals(platformName)) {
				for (int i = 0, len = adapter.getCount(); i < len; i++) {
					if (adapter.getUser(i).verified) {
						nameList.add(adapter.getUser(i).userId);
					}
				}
			}
			
			Intent intent = new Intent();
			// Entries are joined with no separator, so nicknames "a" and "b" give "@a@b".
			StringBuilder sb = new StringBuilder();
			for (String name: (ArrayList<String>)nameList) {
				sb.append("@").append(name);
			}
			intent.putExtra("names", sb.toString());
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_list);
		
		cancelButton = findViewById(R.id.btn_cancel);
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		// Posting to the content view delays the touch-area expansion until after layout, when the
		// button has its size.
		findViewById(android.R.id.content).post(TouchAreaUtil.expandTouchArea(cancelButton, 0));
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.listview);
		// A transparent cache hint, no divider and a transparent selector leave the rows to draw
		// their own look.
		listView.setCacheColorHint(0);
		listView.setDivider(null);
		listView.setSelector(new ColorDrawable(0));
		platformName = getIntent().getStringExtra("name");
		
		adapter = new FollowListAdapter(this, this);
		
		Platform platform = ShareSDK.getPlatform(this, platformName);
		adapter.bindPlatform(platform);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// verified doubles as the selection flag read on confirm, and notifying redraws the row in
		// its new state.
		FollowUser user = adapter.getUser(position);
		user.verified = !user.verified;
		adapter.notifyDataSetChanged();
	}
	
}
