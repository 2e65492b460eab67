/*
 * Shows the details of one gift order. onCreate prepares the two lists and the image options, then
 * requests the order named by the "order_no" intent extra. The response comes back to onSuccess,
 * which fills the header texts, the logo, the delivery status, both lists and the remark. Every
 * view that onSuccess looks up by id must exist in layout_prize_info.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.GiftAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderInfoData;
import cn.cylaria.shop.widget.ScrollListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PrizeInfoActivity extends BaseActivity {

	private ScrollListView giftList;
	private ScrollListView contactsList;
	private TextView statusText;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_prize_info);
		statusText = (TextView) findViewById(R.id.tv_status);
		contactsList = (ScrollListView) findViewById(R.id.lv_contact);
		giftList = (ScrollListView) findViewById(R.id.lv_gift);
		giftList.setDividerHeight(0);
		contactsList.setDividerHeight(0);
		setTitleText(getString(R.string.text_prize_info_title));
		// Images are cached both in memory and on disk, so reopening the same order can reuse the
		// logo.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		// This activity is passed as the receiver of the result, so the answer arrives in
		// onSuccess, onText or onFailure below.
		ServerApi.getInstance(this).loadGiftOrderInfo(this, getIntent().getStringExtra("order_no"), "PrizeInfoActivity");
	}

	@Override
	public void onSuccess(ApiRequest req, ApiResponse response) {
		super.onSuccess(req, response);
		DataResponse dataResponse = (DataResponse) response;

		// A null response, or one without data, leaves the screen as laid out and shows no error
		// here.
		if (dataResponse != null && dataResponse.getData() != null) {
			OrderInfoData data = (OrderInfoData) dataResponse.getData();
			((TextView) findViewById(R.id.tv_prize_number)).setText(getString(R.string.text_order_number, data.getOrder().getOrder_no()));
			((TextView) findViewById(R.id.tv_prize_date)).setText(getString(R.string.text_order_date, data.getOrder().getTime()));
			((TextView) findViewById(R.id.tv_prize_title)).setText(data.getOrder().getOrder_title());
			// The logo is loaded only when a URL is present; otherwise the image view keeps its
			// layout default.
			if (!TextUtils.isEmpty(data.getOrder().getLogo_url())) {
				imageLoader.displayImage(data.getOrder().getLogo_url(), (ImageView) findViewById(R.id.iv_prize_image), imageOptions);
			}
			// State 0 means not sent; every other value, including unexpected ones, shows the sent
			// status.
			if (data.getOrder().getState() == 0) {
				statusText.setBackgroundResource(R.drawable.icon_notstock);
				statusText.setText(getString(R.string.text_prize_status_not_send));
			} else {
				statusText.setBackgroundResource(R.drawable.icon_stocking);
				statusText.setText(getString(R.string.text_prize_status_send));
			}
			giftList.setAdapter(new GiftAdapter(this, data.getGift()));
			// Contacts are shown with the same GiftAdapter as the gifts.
			contactsList.setAdapter(new GiftAdapter(this, data.getContacts()));
			((TextView) findViewById(R.id.tv_prize_info_remark)).setText("\u3000\u3000" + data.getRemark());
		}
	}

	@Override
	public void onText(ApiRequest req, String text) {
		super.onText(req, text);
	}

	@Override
	public void onFailure(ApiRequest req, Throwable err) {
		super.onFailure(req, err);
	}
}
