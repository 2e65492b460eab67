package com.lorsatro.diy;

import android.os.Bundle;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;

/**
 * 支付成功界面. Home closes the whole payment flow; the order entry opens the paid orders.
 */
public class PaySuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		// Tracked, so the home button closes this screen together with the rest of the flow.
		AppPreferences.peekInstance().addActivity(this);
		findViewById(R.id.page_pay_success_home).setOnClickListener(new PaySuccessServiceClickListener(this));
		findViewById(R.id.page_pay_success_complete).setOnClickListener(new OpenOrderDetailClickListener(this));
		findViewById(R.id.page_pay_success_content).setOnClickListener(new PaySuccessEmptyClickListener(this));
	}
}
