package com.lorsatro.diy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.MyCouponsOrCodeActivity;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ModifyOrderCouponsData;
import cn.cylaria.dg.api.javabeans.ModifyOrderCouponsRequest;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayData;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWapRequest;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinData;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinRequest;
import cn.cylaria.dg.api.javabeans.OrderQueryData;
import cn.cylaria.dg.api.javabeans.SerializableMap;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.CouponCounts;
import cn.cylaria.dg.util.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.lorsatro.diy.components.adapter.OrderProductAdapter;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.tencent.b.b.f.PayReq;

import java.math.BigDecimal;

/**
 * 支付界面. Pays the order in "order_obj" through the channel the user picks; remark names that
 * channel. Coupons ("my_coupons_userd") can be changed before paying. A payment that is made tells
 * the server and opens PaySuccessActivity; one that is not leaves the order unpaid.
 */
public class PayActivity extends BaseActivity {

	/** The chosen channel: "alipay", "alipay_wap", "wxpay" or "paypal". */
	String remark;
	OrderQueryData order;
	private MyCouponsUsedData coupons;
	private Handler handler;
	private TextView totalPriceText;
	private TextView couponText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		AppPreferences.peekInstance().addActivity(this);
		// Alipay's answer comes back as message 1.
		handler = new Handler(new AlipayResultHandler(this));
		order = (OrderQueryData) getIntent().getSerializableExtra("order_obj");
		coupons = (MyCouponsUsedData) getIntent().getSerializableExtra("my_coupons_userd");
		if (coupons == null) {
			coupons = new MyCouponsUsedData();
		}

		totalPriceText = (TextView) findViewById(R.id.page_pay_total_price);
		couponText = (TextView) findViewById(R.id.page_pay_price_tip);
		OrderProductAdapter adapter = new OrderProductAdapter(this);
		((ListView) findViewById(R.id.page_pay_list)).setAdapter(adapter);
		adapter.setItems(order.getProduct_list());

		findViewById(R.id.page_pay_left).setOnClickListener(new PayServiceClickListener(this));
		findViewById(R.id.page_pay_cs).setOnClickListener(new PayHelpClickListener(this));
		findViewById(R.id.btn_use_coupons).setOnClickListener(new PayRefreshClickListener(this));
		findViewById(R.id.page_pay_client_pay).setOnClickListener(new AlipayClickListener(this));
		findViewById(R.id.page_pay_web_pay).setOnClickListener(new AlipayWapClickListener(this));
		findViewById(R.id.page_pay_weixin).setOnClickListener(new WechatPayClickListener(this));
		findViewById(R.id.page_pay_paypal).setOnClickListener(new PaypalClickListener(this));
		// Alipay and WeChat serve the China channel, PayPal the others.
		boolean china = AppUtils.isChinaChannel(this);
		findViewById(R.id.lay_pay_cn).setVisibility(china ? View.VISIBLE : View.GONE);
		findViewById(R.id.page_pay_paypal).setVisibility(china ? View.GONE : View.VISIBLE);
		showPrice();
	}

	private void showPrice() {
		totalPriceText.setText(AppUtils.getCurrencySymbolPrefix(this) + order.getPrice_pay());
		float couponMoney = coupons.getCouponsMoney();
		couponText.setText(couponMoney == 0 ? "" : getString(R.string.f_used_coupons3, couponMoney));
	}

	/** Alipay app payment: the server signs the order, then Alipay is asked to pay it. */
	final void confirmOrder() {
		ServerApi.getInstance(this).payOrderAlipay(order.getOrder_no(), coupons.getHostUrl(), this, "PayActivity");
	}

	/** Alipay web payment: the server's payment page opens in PageWebView. */
	final void payOrderWap() {
		ServerApi.getInstance(this).payOrderWap(order.getOrder_no(), coupons.getHostUrl(), this, "PayActivity");
	}

	/** WeChat payment: the server prepares it, then WeChat is asked to pay it. */
	final void deleteOrder() {
		ServerApi.getInstance(this).payOrderWeixin(order.getOrder_no(), coupons.getHostUrl(), this, "PayActivity");
	}

	final void startPayPal(String price, String currency, String name, String orderNo) {
		if (new PayPalPayment(new BigDecimal(price), currency, name).pay(this) != null) {
			onPaySuccess();
		} else {
			ToastUtil.showToast(this, R.string.msg_pay_failed);
		}
	}

	final void openCoupons() {
		Intent intent = new Intent(this, MyCouponsOrCodeActivity.class);
		intent.putExtra("my_coupons_userd", coupons);
		intent.putExtra("my_coupons_order_no", order.getOrder_no());
		SerializableMap classIds = new SerializableMap();
		classIds.setMap(CouponCounts.buildClassificationCounts(order.getProduct_list()));
		intent.putExtra("my_coupons_classfid_map", classIds);
		startActivityForResult(intent, 1);
	}

	/** Moves the order from unpaid to paid here and on the server, then shows the success page. */
	final void onPaySuccess() {
		AppPreferences prefs = AppPreferences.getInstanceFromApp();
		prefs.setPaid(String.valueOf(Integer.parseInt(prefs.getPaid()) + 1));
		prefs.setNotPaid(String.valueOf(Integer.parseInt(prefs.getNotPaid()) - 1));
		ServerApi.getInstance(this).payPaidOrder(order.getOrder_no(), coupons.getHostUrl(), remark, this, "PayActivity");
		Intent intent = new Intent(this, PaySuccessActivity.class);
		intent.putExtra("order_obj", order);
		startActivity(intent);
		finish();
	}

	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		if (request instanceof OrderPayAlipayRequest) {
			final String spec = ((DataResponse<OrderPayAlipayData>) response).getData().getOrder_spec();
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = new PayTask(PayActivity.this).pay(spec);
					handler.sendMessage(handler.obtainMessage(1, result));
				}
			}).start();
		} else if (request instanceof OrderPayWapRequest) {
			// The reply's msg is the address of the payment page.
			Intent intent = new Intent(this, PageWebView.class);
			intent.putExtra("webview_url", response.getMsg());
			intent.putExtra("webview_title", getString(R.string.product_app));
			startActivityForResult(intent, 2);
		} else if (request instanceof OrderPayWeixinRequest) {
			OrderPayWeixinData data = ((DataResponse<OrderPayWeixinData>) response).getData();
			PayReq req = new PayReq();
			req.appId = data.getAppid();
			req.partnerId = data.getPartner_id();
			req.prepayId = data.getPrepay_id();
			req.nonceStr = data.getNonce_str();
			req.timeStamp = data.getTime_stamp();
			req.packageValue = data.getPackage_value();
			req.sign = data.getSign();
			if (!com.tencent.b.b.g.c.a(this, data.getAppid()).a(req)) {
				ToastUtil.showToast(this, R.string.install_wechat);
			}
		} else if (request instanceof ModifyOrderCouponsRequest) {
			ModifyOrderCouponsData data = ((DataResponse<ModifyOrderCouponsData>) response).getData();
			order.setPrice_pay(String.valueOf(data.getPrice_pay()));
			showPrice();
		}
	}

	@Override
	public void onRequestFailure(ApiRequest request, String msg) {
		ToastUtil.showToast(this, msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// The chosen coupons are applied to the order on the server, which answers the new price.
			coupons = (MyCouponsUsedData) data.getSerializableExtra("my_coupons_userd");
			String[] couponsRequest = coupons.getCouponsTicketRequest();
			ModifyOrderCouponsRequest req = new ModifyOrderCouponsRequest();
			req.setOrder_no(order.getOrder_no());
			req.setCoupons_group(couponsRequest[0]);
			req.setCoupons_code(couponsRequest[1]);
			ServerApi.getInstance(this).modifyOrderCoupons(req, coupons.getHostUrl(), this, "PayActivity");
		} else if (requestCode == 2) {
			// The payment page closes with RESULT_OK once the order is paid.
			onPaySuccess();
		}
	}
}
