/*
 * Shows the coupon rule text loaded by ServerApi.loadCouponRules, with this activity receiving the
 * callbacks under tag "MyCouponsRuleActivity". When the DataResponse carries data, that data is
 * cast to MyCouponsRuleData and its content is shown. Null data, a status string or an error
 * reveals the empty view instead. The confirm button is wired to MyCouponsRuleCloseListener.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsRuleData;

public class MyCouponsRuleActivity extends BaseActivity {
	private TextView ruleText;
	Button confirmButton;
	View emptyView;
	/**
	 * The views used by the callbacks are bound here, which is why onCreate calls this method
	 * before loadRule.
	 */
	private void initViews() {
		setHeaderTitle(getString(R.string.my_coupons_rule_title));
        ruleText = (TextView) findViewById(R.id.my_coupons_rule);
        confirmButton = (Button) findViewById(R.id.my_coupons_rule_confirm);
        emptyView = findViewById(R.id.coupon_rule_empty);
        confirmButton.setOnClickListener(new MyCouponsRuleCloseListener(this));
	}

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		DataResponse r = (DataResponse) response;
		if(r.getData()!=null)
		{
			// The cast assumes the rule request always returns MyCouponsRuleData as its data.
			ruleText.setText(((MyCouponsRuleData)r.getData()).getContent());
		}else
		{
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStringResult(ApiRequest request, String innerStatusCode) {
		super.onStringResult(request, innerStatusCode);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
		emptyView.setVisibility(View.VISIBLE);
	}

	public void loadRule() {
		ServerApi.getInstance((Context) this).loadCouponRules(this, "MyCouponsRuleActivity");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupons_rule);
		initViews();
		loadRule();
	}
}
