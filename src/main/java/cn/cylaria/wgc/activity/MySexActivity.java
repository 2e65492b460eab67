/*
 * Lets the user pick a gender and sends the choice to the server. Each of the two buttons gets its
 * own listener class, constructed with this activity. selectSex marks the home page for refresh
 * and sends updateSex, with this activity as the callback. On a successful reply, when push is not
 * off, a single push tag holding the stored sex is set through the push SDK, depending on the last
 * recorded tag time. bindViews must run before bindListeners, because the listeners are attached
 * to the buttons it looks up.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.shop.fragment.FragmentHomePage;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

public class MySexActivity extends BaseActivity {
	private Button manButton, womanButton;

	final void selectSex(String sex) {
		// The flag is raised before the request is sent, whatever the outcome of that request.
		FragmentHomePage.needRefresh = true;
		ServerApi.getInstance(this).updateSex(sex, this, "MySexActivity");
	}

	private void bindViews() {
		womanButton = (Button) findViewById(R.id.btn_sex_woman);
		manButton = (Button) findViewById(R.id.btn_sex_man);

		// A button is made focusable in touch mode only when a user id is stored. A stored sex of
		// "woman" marks the woman button; any other value, null included, marks the man button.
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserId2())) {
			if ("woman".equals(AppPreferences.getInstanceFromApp().getUserSex())) {
				womanButton.setFocusableInTouchMode(true);
			} else {
				manButton.setFocusableInTouchMode(true);
			}
		}
	}

	private void bindListeners() {
		manButton.setOnClickListener(new MySexManClickListener(this));
		womanButton.setOnClickListener(new MySexWomanClickListener(this));
	}

	private void setUserTag() {
		// The tag name is the sex stored in AppPreferences at the time of the call, not the value
		// just sent to the server.
		Tag m_tag = new Tag();

		m_tag.setName(AppPreferences.getInstanceFromApp().getUserSex());
		Tag[] tagparam = new Tag[1];
		tagparam[0] = m_tag;

		// The array always holds exactly one tag, the stored sex.
		PushManager.getInstance().setTag(this, tagparam);
	}

	@Override
	public void onSuccess(ApiRequest req, ApiResponse res) {
		super.onSuccess(req, res);

		// The push tag is set only when isPushOff() is false. The first time, the current time is
		// recorded. Later calls re-tag when the time is due and do not update the stored time.
		if (!AppPreferences.getInstanceFromApp().isPushOff()) {
			if (AppPreferences.getInstanceFromApp().getLastTuisongTime() == 0) {
				//尚未设置过标签时，设置标签并记录时间
				setUserTag();
				AppPreferences.getInstanceFromApp().setLastTuisongTime(System.currentTimeMillis());
			} else {
				//到期后重新设置标签
				if (AppPreferences.getInstanceFromApp().isTuisongDue()) {
					setUserTag();
				}
			}
		}
	}

	@Override
	public void onText(ApiRequest req, String text) {
		super.onText(req, text);
	}

	@Override
	public void onFailure(ApiRequest req, Throwable error) {
		super.onFailure(req, error);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysex);
		bindViews();
		bindListeners();
	}
}
