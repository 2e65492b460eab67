package cn.cylaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.MessageDialog;
import cn.cylaria.shop.widget.TopNavigation;

/**
 * Common base of the screens: the ApiCallback of their requests, one shared loading dialog, and the
 * title bar, which is the first TopNavigation in the screen's layout.
 *
 * Screens handle replies under several names. onSuccess hands a reply to each success name,
 * onText a text reply to each text name and onFailure an error to each failure name; every name
 * does nothing until a screen overrides it.
 */
public class BaseActivity extends android.support.v4.app.FragmentActivity implements ApiCallback {

	/** The title bar under each name the screens use. */
	public TopNavigation topNavigation, titleBar, headerView, titleView;

	/** 等待对话框 */
	private MessageDialog loadingDialog;

	/** onPreInit runs before the platform's onCreate, onPostInit right after it. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onPreInit();
		super.onCreate(savedInstanceState);
		onPostInit();
	}

	public void onPreInit() {
	}

	public void onPostInit() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		WgcApp.getInstance().setCurrentActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initBaseViews();
	}

	/** Finds the title bar in the content view. */
	public void initBaseViews() {
		topNavigation = titleBar = headerView = titleView = findBar(findViewById(android.R.id.content));
	}

	public void initTopNavigation() {
		initBaseViews();
	}

	private static TopNavigation findBar(View view) {
		if (view instanceof TopNavigation) {
			return (TopNavigation) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TopNavigation bar = findBar(((ViewGroup) view).getChildAt(i));
				if (bar != null) {
					return bar;
				}
			}
		}
		return null;
	}

	public TopNavigation getTopNavigation() {
		return topNavigation;
	}

	public TopNavigation getTitleBar() {
		return topNavigation;
	}

	public TopNavigation getNavigationBar() {
		return topNavigation;
	}

	public TopNavigation getHeaderView() {
		return topNavigation;
	}

	public TopNavigation getHeadView() {
		return topNavigation;
	}

	/** The bar's middle text is the screen title. */
	public void setTitleText(String title) {
		topNavigation.setMiddleText(title);
	}

	/** Screens set the bar's title through the platform's setTitle too. */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		setTitleText(title == null ? null : title.toString());
	}

	public void setTopTitle(String title) {
		setTitleText(title);
	}

	public void setHeaderTitle(String title) {
		setTitleText(title);
	}

	public void updateTitle(String title) {
		setTitleText(title);
	}

	/**
	 * @param to
	 *            要开启的activity的类名
	 */
	public void openActivity(Class<?> to) {
		startActivity(new Intent(this, to));
	}

	/** 显示等待对话框 */
	public void showLoading() {
		showLoading(null);
	}

	/** Hides and replaces any earlier dialog; touching outside does not close it. */
	public void showLoading(String message) {
		hideLoading();
		loadingDialog = new MessageDialog(this);
		if (message != null) {
			loadingDialog.setMessage(message);
		}
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	/** 隐藏等待对话框 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	public void dismissLoading() {
		hideLoading();
	}

	public void showProgressDialog() {
		showLoading();
	}

	public void showProgressDialog(String message) {
		showLoading(message);
	}

	public void dismissProgressDialog() {
		hideLoading();
	}

	public void showProgress() {
		showProgressDialog();
	}

	public void showProgress(String message) {
		showProgressDialog(message);
	}

	public void hideProgress() {
		dismissProgressDialog();
	}

	public void dismissProgress() {
		dismissProgressDialog();
	}

	public void dismissWaitDialog() {
		dismissProgressDialog();
	}

	public void showNetworkError() {
		ToastUtil.showToast(this, R.string.toast_network_not_connected);
	}

	/** Clears what the screen shows before it loads again; screens override it. */
	public void clearContent() {
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		onResponse(request, response);
		onApiSuccess(request, response);
		onApiResponse(request, response);
		onRequestSuccess(request, response);
	}

	@Override
	public void onText(ApiRequest request, String text) {
		onMessage(request, text);
		onError(request, text);
		onFailure(request, text);
		onMsgFail(request, text);
		onStringResult(request, text);
		onApiFailure(request, text);
		onRequestError(request, text);
		onRequestFailure(request, text);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		onError(request, error);
		onException(request, error);
		onApiError(request, error);
		onRequestError(request, error);
		onRequestException(request, error);
	}

	public void onResponse(ApiRequest request, ApiResponse response) {
	}

	public void onApiSuccess(ApiRequest request, ApiResponse response) {
	}

	public void onApiResponse(ApiRequest request, ApiResponse response) {
	}

	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
	}

	public void onMessage(ApiRequest request, String text) {
	}

	public void onError(ApiRequest request, String text) {
	}

	public void onFailure(ApiRequest request, String text) {
	}

	public void onMsgFail(ApiRequest request, String text) {
	}

	public void onStringResult(ApiRequest request, String text) {
	}

	public void onApiFailure(ApiRequest request, String text) {
	}

	public void onRequestError(ApiRequest request, String text) {
	}

	public void onRequestFailure(ApiRequest request, String text) {
	}

	public void onError(ApiRequest request, Throwable error) {
	}

	public void onException(ApiRequest request, Throwable error) {
	}

	public void onApiError(ApiRequest request, Throwable error) {
	}

	public void onRequestError(ApiRequest request, Throwable error) {
	}

	public void onRequestException(ApiRequest request, Throwable error) {
	}

	public void showMessage(String message) {
		ToastUtil.showToast(this, message);
	}
}
