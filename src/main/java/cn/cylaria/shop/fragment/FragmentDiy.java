/*
 * Home-screen fragment that shows a banner image and tip text from the server, plus badge counts
 * for drafts, cart entries and unpaid orders. Once the activity exists, initViews finds the views
 * and picks a header layout by API level, bindClicks attaches one shared listener to six rows, and
 * updateCounts fills the badges; onResume fills them again. Server results come back through
 * onSuccess, onText and onFailure, and each of them ends the pull-to-refresh indicator. firstLoad
 * stays true until the first successful response, so loadIfNeeded requests data only until then.
 */
package cn.cylaria.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DiyData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lorsatro.diy.CartActivity;
import com.lorsatro.diy.OrderDetailActivity;
import com.lorsatro.diy.PayingActivity;
import com.lorsatro.diy.order.CartManager;
import com.lorsatro.diy.order.DraftManager;

/**
 * 
 * @Description:APP客制类(首页)
 *
 */
public class FragmentDiy extends BaseFragment {
	
	/**
	 * Six of these rows get clickListener in bindClicks, tipLayout is shown only when a tip
	 * arrives, and legacyHeaderLayout takes the place of headerLayout on older API levels.
	 */
	private RelativeLayout payLayout, tipLayout, orderLayout, cartLayout, addressLayout, couponLayout, favoriteLayout, legacyHeaderLayout;
	/**
	 * 首页大图
	 */
	private ImageView defaultPicView;
	/**
	 * Cleared in onSuccess; while it is true, loadIfNeeded issues the focus-picture request.
	 */
	private boolean firstLoad = true;
	/**
	 * 提示语
	 */
	private TextView tipText, pendingCountView, orderCountView, cartCountView;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Both memory and disk caching are enabled for every image shown through this option set.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	PullToRefreshScrollView pullRefresh;
	private LinearLayout headerLayout;
	
	private View.OnClickListener clickListener = new FragmentDiyClickListener(this);
		
	/**
	 * Each badge is shown only when its count is above zero and hidden otherwise. The unpaid badge
	 * also needs a non-null user id and a non-null stored value: "3" shows "3", while "0" hides
	 * it. The stored value must be a decimal integer string, since Integer.parseInt throws
	 * otherwise.
	 */
	private void updateCounts() {
		if (DraftManager.countDrafts() > 0) {
			orderCountView.setVisibility(View.VISIBLE);
			orderCountView.setText(DraftManager.countDrafts()+"");
		} else {
			orderCountView.setVisibility(View.GONE);
		}
		if (CartManager.countCarts() > 0) {
			pendingCountView.setVisibility(View.VISIBLE);
			pendingCountView.setText(CartManager.countCarts()+"");
		} else {
			pendingCountView.setVisibility(View.GONE);
		}
		if (AppPreferences.getInstanceFromApp().getUserId2() != null) {
			if (AppPreferences.getInstanceFromApp().getNotPaid() != null) {
				if (Integer.parseInt(AppPreferences.getInstanceFromApp().getNotPaid())>0) {
					cartCountView.setVisibility(View.VISIBLE);
					cartCountView.setText(AppPreferences.getInstanceFromApp().getNotPaid());
				} else {
					cartCountView.setVisibility(View.GONE);
				}
			} else {
				cartCountView.setVisibility(View.GONE);
			}
		} else {
			cartCountView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Depends on getView() being non-null, so it runs from onActivityCreated, after onCreateView
	 * has inflated the layout.
	 */
	private void initViews() {
		headerLayout = (LinearLayout) getView().findViewById(R.id.header_layout);
		legacyHeaderLayout = (RelativeLayout) getView().findViewById(R.id.header_layout_legacy);
		defaultPicView = (ImageView) getView().findViewById(R.id.imageview_default_pic);
		tipText = (TextView) getView().findViewById(R.id.text_tip);
		payLayout = (RelativeLayout) getView().findViewById(R.id.rl_my_paying);
		orderLayout = (RelativeLayout) getView().findViewById(R.id.rl_order_info);
		cartLayout = (RelativeLayout) getView().findViewById(R.id.rl_my_travel_cart);
		addressLayout = (RelativeLayout) getView().findViewById(R.id.rl_customer_service);
		couponLayout = (RelativeLayout) getView().findViewById(R.id.rl_pb_introduce);
		favoriteLayout = (RelativeLayout) getView().findViewById(R.id.rl_drafts);
		tipLayout = (RelativeLayout) getView().findViewById(R.id.tip_layout);
		pendingCountView = (TextView) getView().findViewById(R.id.pending_orders_count);
		orderCountView = (TextView) getView().findViewById(R.id.pending_sent_count);
		cartCountView = (TextView) getView().findViewById(R.id.pending_cart_count);
		defaultPicView.setVisibility(View.VISIBLE);
		
		// Exactly one header is visible: headerLayout on API 14 and above, legacyHeaderLayout
		// below that.
		if (Build.VERSION.SDK_INT >= 14) {
			legacyHeaderLayout.setVisibility(View.GONE);
			headerLayout.setVisibility(View.VISIBLE);
		} else {
			headerLayout.setVisibility(View.GONE);
			legacyHeaderLayout.setVisibility(View.VISIBLE);
		}
		
		pullRefresh = (PullToRefreshScrollView) getView().findViewById(R.id.pull_refresh_scrollview);
		pullRefresh.setFooterViewshow(false);
		// Only a pull down from the top starts a refresh, which DiyRefreshListener receives.
		pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullRefresh.setOnRefreshListener(new DiyRefreshListener(this));
	}
	
	private void bindClicks() {
		payLayout.setOnClickListener(clickListener);
		orderLayout.setOnClickListener(clickListener);
		cartLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		couponLayout.setOnClickListener(clickListener);
		favoriteLayout.setOnClickListener(clickListener);
	}
	
	/**
	 * Issues the same request as loadIfNeeded's non-guide branch, but does not check firstLoad.
	 */
	final void requestData() {
		ServerApi.getInstance(getActivity()).loadDiyFocusPics(this, true);
	}
	
	public void loadIfNeeded() {

		if (firstLoad) {
			// The second argument is false only when the stored main-guide preference equals
			// AppFlags.MAIN_DIY_GUIDE.
			if (AppPreferences.getInstanceFromApp().getMainDiyGuide() == AppFlags.MAIN_DIY_GUIDE) {
				ServerApi.getInstance(getActivity()).loadDiyFocusPics(this, false);
			} else {
				ServerApi.getInstance(getActivity()).loadDiyFocusPics(this, true);
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_diy, container, false);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Activity activity = getActivity();
		// Only RESULT_OK results navigate: request codes 10, 11 and 12 open the paying, order
		// detail and cart screens, and any other code is ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 10) {
				openActivity(activity, PayingActivity.class);
			} else if (requestCode == 11) {
				openActivity(activity, OrderDetailActivity.class);
			} else if (requestCode == 12) {
				openActivity(activity, CartActivity.class);
			}
		}
	}
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		// Every request this fragment issues is loadDiyFocusPics, and the cast assumes its
		// response is a DataResponse holding DiyData.
		DataResponse dataResponse = (DataResponse)response;
		// Cleared even when the data is null, so any successful response stops loadIfNeeded from
		// requesting again.
		firstLoad = false;
		if (dataResponse.getData()!=null) {
			// A null or empty URL leaves the current picture as it is.
			if (!TextUtils.isEmpty(((DiyData)dataResponse.getData()).getDefault_pic_url())) {
				imageLoader.displayImage(((DiyData)dataResponse.getData()).getDefault_pic_url(), 
						defaultPicView, displayOptions);
			}
			if (!TextUtils.isEmpty(((DiyData)dataResponse.getData()).getTip())) {
				// The tip gets two full-width spaces as a first-line indent. Once shown, tipLayout
				// stays visible, because a later empty tip does not hide it.
				tipText.setText("　　"+((DiyData)dataResponse.getData()).getTip());
				tipLayout.setVisibility(View.VISIBLE);
			}
		}
		// The refresh indicator ends whether or not any data arrived.
		pullRefresh.onRefreshComplete();
	}
	
	@Override
	public void onText(ApiRequest request, String text) {
		super.onText(request, text);
		pullRefresh.onRefreshComplete();
		// The refresh indicator stops first, and then the server's text is shown as a toast.
		ToastUtil.showToast(getActivity(), text);
	}
	
	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
		// A failure only stops the indicator and shows no message.
		pullRefresh.onRefreshComplete();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews must come first, because bindClicks and updateCounts use the fields it
		// assigns.
		initViews();
		bindClicks();
		updateCounts();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Badges are recomputed each time the fragment resumes, so counts changed on other screens
		// show up on return.
		updateCounts();
	}
}
