/*
 * Activity that implements interface b, whose a(com.tencent.b.b.d.b) method turns an integer code
 * into a toast and then closes the screen. onCreate and onNewIntent both hand the current intent
 * and this activity to wxApi.a, so a new intent reaching a reused instance is treated like the
 * first one. Code 0 also updates the stored paid and not-paid counters and opens
 * PaySuccessActivity.
 */
package cn.cylaria.dg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

import com.tencent.b.b.g.a_2;
import com.tencent.b.b.g.b;
import com.tencent.b.b.g.c;
import com.lorsatro.diy.PaySuccessActivity;

public class WXPayEntryActivity extends Activity implements b {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_result);

		wxApi = c.a(this,
				AppPreferences.getInstanceFromApp().getWeixinAppId());
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent replaces the stored intent, so later getIntent calls see this newest intent
		// rather than the one the activity was created with.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	/**
	 * The a_2 overload does nothing.
	 */
	@Override
	public void a(com.tencent.b.b.d.a_2 func) {

	}

	@Override
	public void a(com.tencent.b.b.d.b func) {
		// Only when func.a() returns 5 is the field switched on and the activity finished; any
		// other value leaves the screen open and shows no toast.
		if (func.a() == 5) {
			switch (func.a) {
			case -4:
				ToastUtil.showToast(this, R.string.pay_weixin_list_deny);
				break;
			case -2:
				ToastUtil.showToast(this, R.string.pay_weixin_list_cancel);
				break;
			case 0:
				// The paid count is raised only when a value is stored; values are decimal
				// strings, so "3" is parsed, incremented and saved as "4".
				if (AppPreferences.getInstanceFromApp().getPaid() != null) {
					AppPreferences.getInstanceFromApp().setPaid(
							String.valueOf(Integer.parseInt(AppPreferences
									.getInstanceFromApp().getPaid()) + 1));
				}
				// The not-paid count is lowered the same way, e.g. "2" becomes "1".
				AppPreferences.getInstanceFromApp().setNotPaid(
						String.valueOf(Integer.parseInt(AppPreferences
								.getInstanceFromApp().getNotPaid()) - 1));
				ToastUtil.showToast(this, R.string.pay_weixin_list_success);
				Intent intent = new Intent(this, PaySuccessActivity.class);
				startActivity(intent);
				break;
			// Any code other than -4, -2 and 0 shows the failure text.
			default:
				ToastUtil.showToast(this, R.string.pay_weixin_list_failed);
				break;
			}
			// finish runs after every branch, including success where PaySuccessActivity was just
			// started, so this screen does not stay on the back stack.
			finish();
		}
	}

}
