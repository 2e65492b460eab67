/*
 * Lets the user enter coupon codes for an order, verify each with the server, and return the data
 * to the calling activity. couponCodes comes from usedCouponsData and is shared with the adapter
 * and the row listeners, which edit it in place. adapter and footerText exist only after
 * onActivityCreated has run initViews. Verification answers arrive in onSuccess, which swaps in a
 * verified entry and may add a blank row, or in onText, which shows the returned text in the
 * footer.
 */
package cn.cylaria.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CouponsCode;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsCodeData;
import cn.cylaria.dg.api.javabeans.MyCouponsUsedData;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ScrollListView;

import java.util.LinkedList;
import java.util.List;

public class CouponsCodeFragment extends BaseFragment {
	static String TAG = "FragmentCouponsCode";
	/**
	 * When true, a successful verification also finishes the screen with the result.
	 */
	public boolean autoSubmit = false;
	private RelativeLayout addCodeLayout;
	private ScrollListView listView;
	CouponsCodeAdapter adapter;
	public MyCouponsUsedData usedCouponsData = new MyCouponsUsedData();
	public List<CouponsCode> couponCodes = usedCouponsData.getCoupons_code();
	private String orderNo = null;

	TextView footerText;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The order number comes from the launching intent, may be null, and is sent with every
		// verification request.
		orderNo = getHostActivity().getIntent().getStringExtra(
				"my_coupons_order_no");

		// Coupon data passed by the caller replaces the default MyCouponsUsedData created at field
		// initialisation.
		if (getHostActivity().getIntent().getSerializableExtra(
				"my_coupons_userd") != null) {
			usedCouponsData = (MyCouponsUsedData) getHostActivity()
					.getIntent().getSerializableExtra(
							"my_coupons_userd");
			// couponCodes is fetched again so it comes from the passed-in data rather than the
			// default object.
			couponCodes = usedCouponsData.getCoupons_code();
			Log.d(TAG, "jdoe_当前传入的优惠码：" + couponCodes);
		}

		initViews();
	}

	private void initViews() {
		addCodeLayout = (RelativeLayout) getRootView().findViewById(
				R.id.rl_new_coupons_code);
		listView = (ScrollListView) getRootView().findViewById(R.id.lv_coupons_code);
		adapter = new CouponsCodeAdapter(this);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		// The footer is a plain TextView below the list. onText writes into it, and it is cleared
		// after a success and by the clear and remove controls.
		footerText = new TextView(getHostActivity());
		footerText.setText("");
		footerText.setBackgroundColor(getHostActivity().getResources().getColor(
				R.color.white));
		footerText
				.setPadding(AppUtils.dpToPx(getHostActivity(), 20), 0, 0, AppUtils.dpToPx(getHostActivity(), 10));
		footerText.setTextColor(getHostActivity().getResources().getColor(
				R.color.my_coupons_checking));
		listView.addFooterView(footerText);
		addCodeLayout.setOnClickListener(new CouponsClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_coupons_code, container, false);
	}

	/**
	 * A blank row is editable, with empty text and zero money; CodeTextWatcher and
	 * RemoveCodeClickListener put entries into the same state.
	 */
	final CouponsCode newEmptyCode() {
		CouponsCode newEmptyCode = new CouponsCode();
		newEmptyCode.setClickEditText(true);
		newEmptyCode.setCode("");
		newEmptyCode.setMoney(0);
		return newEmptyCode;
	}

	/**
	 * 是否可以关闭界面：列表最后一个优惠码已填写但还未验证时，先提交验证，不关闭
	 */
	public boolean handleBack() {
		boolean shouldFinish = true;
		// couponCodes must hold at least one row here, because the last row is read without a size
		// check.
		CouponsCode lastCode = (CouponsCode) couponCodes.get(couponCodes.size() - 1);
		Log.d(TAG, "jdoe_当前列表最后一个优惠码:" + lastCode.toString());
		if (lastCode.isClickEditText() && (!TextUtils.isEmpty(lastCode.getCode()))) {
			shouldFinish = false;
			// The screen stays open; if autoSubmit is set, onSuccess finishes it once the code is
			// verified.
			submitCode(lastCode.getCode());
		}
		return shouldFinish;
	}

	/**
	 * Clears coupons_ticket and returns the data as a RESULT_OK extra under "my_coupons_userd".
	 * The activity is finished 500 ms later by FinishActivityTask, posted on a Handler bound to
	 * the calling thread's looper.
	 */
	public void finishWithResult() {
		Log.d(TAG, "jdoe_rightClick");
		usedCouponsData.getCoupons_ticket().clear();
		Intent data = new Intent();
		data.putExtra("my_coupons_userd", usedCouponsData);
		getHostActivity().setResult(Activity.RESULT_OK, data);
		new Handler().postDelayed(new FinishActivityTask(this), 500);
	}

	/**
	 * Keeps the list from being shown with zero rows by adding one blank entry.
	 */
	public void addEmptyCodeIfNone() {
		if (couponCodes.isEmpty()) {
			couponCodes.add(newEmptyCode());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse result) {
		super.onSuccess(request, result);
		DataResponse response = (DataResponse) result;
		if (response.getData() != null && response != null) {
			// The verified entry is non-editable and carries the server's code and money. It
			// replaces the first row whose text equals that code, and is dropped if no row
			// matches.
			CouponsCode newCode = new CouponsCode();
			newCode.setClickEditText(false);
			newCode
					.setCode(((MyCouponsCodeData) response.getData()).getCoupon_code());
			newCode
					.setMoney(((MyCouponsCodeData) response.getData()).getCoupon_money());
			if (indexOfCode(couponCodes, newCode.getCode()) != -1) {
				couponCodes.set(indexOfCode(couponCodes, newCode.getCode()), newCode);
			}
			footerText.setText("");

			// A blank row is appended after each success while used codes stay below the maximum:
			// with a maximum of 3 and 1 used a row is added, with 3 used none is.
			if (usedCouponsData.getMaxCouponsCount() > usedCouponsData
					.getUsedCouponsCode().size()) {

				couponCodes.add(newEmptyCode());
			}
			adapter.notifyDataSetChanged();
			if (autoSubmit) {
				finishWithResult();
			}
		}
	}

	/**
	 * Scans linearly and returns the first index whose code equals codeStr exactly, or -1 when
	 * none does.
	 */
	public int indexOfCode(List<CouponsCode> data, String codeStr) {
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getCode().equals(codeStr)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onText(ApiRequest request, String result) {
		super.onText(request, result);
		// The raw text result is shown in the footer.
		footerText.setText(result);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	public void submitCode(String codeString) {
		if (!TextUtils.isEmpty(codeString)) {
			// A matching code with non-zero money counts as already verified, so resubmitting it
			// only shows a toast and sends no request.
			boolean inOtherUsedCode = false;
			for (CouponsCode code : couponCodes) {
				if (code.getMoney() != 0 && code.getCode().equals(codeString)) {
					inOtherUsedCode = true;
				}
			}
			if(inOtherUsedCode){
				ToastUtil.showToast(getHostActivity(), R.string.toast_coupons_code_used);
				return;
			}
			// This fragment is passed as the callback, so the answer comes back through onSuccess,
			// onText or onFailure.
			ServerApi.getInstance(getHostActivity()).verifyCoupon(CouponsCodeFragment.this, usedCouponsData.getHostUrl(), codeString, orderNo, "MAIN_TG");
		} else {
			ToastUtil.showToast(getHostActivity(), R.string.toast_input_coupons_code);
		}
	}

}
