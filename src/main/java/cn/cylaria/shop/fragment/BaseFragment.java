package cn.cylaria.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.api.ApiCallback;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.shop.widget.MessageDialog;

/**
 * Common base: ApiCallback methods that do nothing, one shared loading dialog, and page-name calls
 * tied to onResume() and onPause().
 */
public class BaseFragment extends android.support.v4.app.Fragment implements ApiCallback {

	/** 等待的进度条 */
	private MessageDialog loadingDialog;

	/** 隐藏等待对话框 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		// Records the simple class name as the current page before the view is created.
		WgcApp.getInstance().setCurrentPage(getClass().getSimpleName());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * @param from
	 *            fragment开启activity的自身引用
	 * @param to
	 *            要开启的activity的类名
	 */
	public void openActivity(Context from, Class<?> to) {
		Intent intent = new Intent(from, to);
		this.startActivity(intent);
	}

	/**
	 * 成功获取到远程数据回调
	 * 
	 * @param request
	 *            请示的请求对象
	 * @param response
	 *            请求后的json结果,已解析
	 */
	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		// Results are ignored by default; subclasses override the callbacks they need.
		return;
	}

	/**
	 * 异常json结果时的失败回调
	 * 
	 * @param request
	 *            请示的请求对象
	 * @param response
	 *            请求后的json结果,未解析
	 */
	@Override
	public void onText(ApiRequest request, String response) {
		return;
	}

	/**
	 * http请求失败回调
	 * 
	 * @param request
	 *            请示的请求对象
	 * @param error
	 *            失败的异常
	 */
	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		return;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// onResume() and onPause() pass the same simple class name, so the two calls pair up.
		com.h.a.b.a(getClass().getSimpleName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		com.h.a.b.b(getClass().getSimpleName());
	}
	
	/** The host activity, the view and the start calls under the names the fragments use. */
	public android.support.v4.app.FragmentActivity getHostActivity() {
		return getActivity();
	}

	public Context getContext() {
		return getActivity();
	}

	public View getRootView() {
		return getView();
	}

	public void startIntent(Intent intent) {
		startActivity(intent);
	}

	public void startIntentForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	/** 显示等待对话框 */
	public void showLoading() {
		// Hides and replaces any earlier dialog so only one shows at a time; touching outside does
		// not close it.
		hideLoading();
		loadingDialog = null;
		loadingDialog = new MessageDialog(getActivity());
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}
}
