/*
 * Shows an order received under the order_data extra, with its shipment tracking. onCreate builds
 * the views, binds the back and share listeners, then fills the order number, paid time, address
 * and one row per product. When the order carries express data, the company and tracking number
 * are shown and a tracking query is sent. Its reply in onSuccess is sorted with
 * ExpressTimeComparator and drawn as a timeline, or the no-tracking text appears when the reply
 * has no data.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.Express;
import cn.cylaria.dg.api.javabeans.ExpressData;
import cn.cylaria.dg.api.javabeans.OrderProductList;
import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.lorsatro.diy.components.widget.OrderProductItemView;
import com.lorsatro.diy.components.widget.ProductInfoView;
import com.lorsatro.diy.util.TouchAreaUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressDetailActivity extends BaseActivity {
	private ImageView backButton;
	private ImageView shareButton;
	private RelativeLayout expressInfoLayout;
	private TextView orderNoText;
	private TextView paidTimeText;
	private LinearLayout productListLayout;
	private TextView recipientText;
	private TextView phoneText;
	private TextView addressText;
	private TextView companyText;
	private TextView trackingNumberText;
	private TextView viewTrackButton;
	private TextView noTrackingText;
	private LinearLayout trackingTimeline;

	private String expressCode;
	/**
	 * Set from the order's express entries before showExpressInfo runs; queryExpress sends it
	 * together with expressCode.
	 */
	String trackingNo;
	private String expressCompany;

	private void initViews() {
		setContentView(R.layout.act_express_detail);
		backButton = (ImageView) findViewById(R.id.express_detail_back_button);

		// Extend touch area
		findViewById(android.R.id.content).post(
				TouchAreaUtil.expandTouchArea(backButton, 0));

		shareButton = (ImageView) findViewById(R.id.express_detail_share_button);
		companyText = (TextView) findViewById(R.id.express_detail_company);
		trackingNumberText = (TextView) findViewById(R.id.express_detail_tracking_no);
		viewTrackButton = (TextView) findViewById(R.id.express_detail_view_track);

		noTrackingText = (TextView) findViewById(R.id.express_detail_no_tracking_text);
		trackingTimeline = (LinearLayout) findViewById(R.id.tracking_timeline);
		expressInfoLayout = (RelativeLayout) findViewById(R.id.express_info_layout);

		orderNoText = (TextView) findViewById(R.id.express_detail_order_no);
		paidTimeText = (TextView) findViewById(R.id.express_detail_paid_time);
		productListLayout = (LinearLayout) findViewById(R.id.express_text_product_list);
		recipientText = (TextView) findViewById(R.id.express_detail_recipient);
		phoneText = (TextView) findViewById(R.id.express_detail_phone);
		addressText = (TextView) findViewById(R.id.express_detail_address);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ExpressBackClickListener(this));
		shareButton.setOnClickListener(new ExpressHelpClickListener(this));
	}

	private void loadOrderData() {
		Intent intent = getIntent();
		// Without an intent or an order extra, the screen keeps its layout defaults.
		if (intent != null) {
			OrderQueryData order = (OrderQueryData) intent.getSerializableExtra("order_data");
			if (order != null) {
				orderNoText.setText("订单号：" + order.getOrder_no());
				paidTimeText.setText(order.getPaid_time());
				AddressQueryData addressInfo = order.getAddress();
				if (addressInfo != null) {
					recipientText.setText(addressInfo.getRecipient());
					phoneText.setText(addressInfo.getTelephone());
					// The address parts are joined without separators, in state, city, district,
					// detail order.
					addressText.setText(addressInfo.getState() +
							addressInfo.getCity() + addressInfo.getDistrict() +
							addressInfo.getDetail_address());
				}

				List<OrderProductList> products = order.getProduct_list();
				if (products != null && products.size() > 0) {
					for(OrderProductList product : products) {
						// Each product gets its own row view, added to the list layout before its
						// data is set.
						OrderProductItemView view = new OrderProductItemView(this);
						productListLayout.addView(view);
						view.setData(product);
					}
				}

				// Needs at least three entries: [0] tracking number, [1] company, [2] express
				// code. Fewer hides the express section, and any extra entries are ignored.
				String[] data = order.getExpress();
				if (data != null && data.length >= 3) {
					this.trackingNo = data[0];
					this.expressCompany = data[1];
					this.expressCode = data[2];
					showExpressInfo();
				} else {
					expressInfoLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	private void showExpressInfo() {
		companyText.setText(expressCompany);
		trackingNumberText.setText(getString(R.string.express_tracking_number, trackingNo));
		// The track button's listener is bound only when express data exists.
		viewTrackButton.setOnClickListener(new ExpressCopyClickListener(this));
		queryExpress();
	}

	private void queryExpress() {
		ServerApi.getInstance(this).queryExpress(this.trackingNo, this.expressCode, this,"ExpressDetailActivity");
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		// The express query is the only request this screen sends, so the response is cast without
		// checking its type.
		DataResponse<ExpressData> rsp = (DataResponse<ExpressData>) response;
		if (rsp.getData() != null) {
			noTrackingText.setVisibility(View.GONE);
			List<Express> exps = new ArrayList<Express>();
			exps.addAll(rsp.getData().getExpress() );
			// The steps are copied into a new list before sorting, so the reply's own list keeps
			// its order.
			Collections.sort(exps, new ExpressTimeComparator(this));
			
			int size = exps.size();
			for (int i = 0; i < size; i++) {
				Express exp = exps.get(i);
				ProductInfoView view = new ProductInfoView(this);
				// The first and last flags are passed to bind; with three steps row 0 is first and
				// row 2 is last, and a single step is both.
				boolean first = i == 0;
				boolean last = i == size - 1;
				view.bind(exp.getContext(), exp.getTime(), first, last);
				trackingTimeline.addView(view);
			}
		} else {
			// A reply without data shows the no-tracking text and adds no rows.
			noTrackingText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onText(ApiRequest request, String text) {
		// Both this callback and onFailure only defer to BaseActivity.
		super.onText(request, text);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: views must exist before listeners are bound and order data is written
		// into them.
		initViews();
		bindListeners();
		loadOrderData();
	}
}
