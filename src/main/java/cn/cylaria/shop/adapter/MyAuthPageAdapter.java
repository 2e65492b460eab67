/*
 * Customizes the ShareSDK authorization page and relays its platform callbacks. onCreate restyles
 * the title bar, hides its second child, turns the first into a padded back button handled by
 * BackClickListener, and sets the opening transition. Each callback reattaches the stored listener
 * to the platform before forwarding, so later events go straight to it. Apart from an error or
 * cancel with action 1, every outcome is reported to that listener as a completion with action 1
 * and a null result.
 */
package cn.cylaria.shop.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import cn.cylaria.app.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import java.util.HashMap;

public class MyAuthPageAdapter extends AuthorizeAdapter implements View.OnClickListener,
		PlatformActionListener {

	/**
	 * Receives the forwarded results; each callback checks it for null first.
	 */
	private PlatformActionListener listener;

	@Override
	public void onCreate() {
		hideShareSDKLogo();
		TitleLayout titleLayout = getTitleLayout();
		titleLayout.getTvTitle().setGravity(Gravity.CENTER);
		titleLayout.getTvTitle()
				.setTextColor(getActivity().getResources().getColor(R.color.title_text));
		titleLayout.getTvTitle()
				.setText(R.string.share_auth_title);
		titleLayout.getTvTitle().setPadding(0, 0, 50, 0);
		titleLayout.setBackgroundResource(R.color.main_theme);
		// Relies on TitleLayout's child order: index 1 is hidden and index 0 becomes the back
		// button with 15 dp vertical padding.
		titleLayout.getChildAt(1).setVisibility(View.GONE);
		titleLayout
				.getChildAt(0)
				.setPadding(
						0,
						cn.cylaria.dg.util.AppUtils.dpToPx(getActivity(),
								15), 0,
						cn.cylaria.dg.util.AppUtils.dpToPx(getActivity(),
								15));
		titleLayout.getChildAt(0).setBackgroundResource(
				R.drawable.title_back_button);
		titleLayout.getChildAt(0).setOnClickListener(new BackClickListener(this));
		disablePopUpAnimation();
		getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	public void onClick(View v) {
		// Assumes the clicked view is a CheckedTextView; any other view throws ClassCastException.
		CheckedTextView ctv = (CheckedTextView) v;
		ctv.setChecked(!ctv.isChecked());
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (action == 1) {
			platform.setPlatformActionListener(listener);
			if (listener != null)
				listener.onError(platform, action, t);
		} else {
			platform.setPlatformActionListener(listener);
			if (listener != null)
				listener.onComplete(platform, 1, null);
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Both branches report a completion with action 1 and no result data.
		if (action == 6) {
			platform.setPlatformActionListener(listener);
			if (listener != null)
				listener.onComplete(platform, 1, null);
		} else {
			platform.setPlatformActionListener(listener);
			if (listener != null)
				listener.onComplete(platform, 1, null);
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		platform.setPlatformActionListener(listener);
		if (action == 1) {
			if (listener != null)
				listener.onCancel(platform, action);
		} else {
			if (listener != null)
				listener.onComplete(platform, 1, null);
		}
	}

}
