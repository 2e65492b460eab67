/*
 * Shows a share panel with icon buttons and a copy button, and handles taps on qq_share_layout and
 * on the more-share button. The helpers are set up in initQqShare at the end of onCreateView.
 * qqAuth is static, so a single instance is shared by every fragment. qqShareApi belongs to each
 * fragment and stays null when qqAuth.b() returns null. The copy button's visibility comes from
 * shareEnabled, which is read only while the view is built.
 */
package com.lorsatro.diy.cart;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ToastUtil;
import com.lorsatro.diy.util.TouchAreaUtil;

public class QqShareFragment extends BaseFragment implements View.OnClickListener{

	private LinearLayout qqShareLayout;
	private View shareButtonView;
	private View copyButtonView;
	private boolean shareEnabled = false;
	public static com.tencent.tauth.c qqAuth = null;
	com.tencent.c.d.a_2 qqShareApi = null;
	private ImageView qqIcon;
	private ImageView qzoneIcon;
	private ImageView wechatIcon;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_share_img, null);
		qqShareLayout=(LinearLayout) view.findViewById(R.id.qq_share_layout);
		shareButtonView = view.findViewById(R.id.more_share_button);
		copyButtonView = view.findViewById(R.id.copy_share_button);
		qqIcon=(ImageView) view.findViewById(R.id.qq_share_button_icon);
		qzoneIcon=(ImageView)view.findViewById(R.id.qzone_share_button_icon);
		wechatIcon=(ImageView) view.findViewById(R.id.wechat_share_button_icon);
		// When AppUtils.isChinaChannel returns false, the three icons are replaced with the
		// left-drawable images.
		if (!AppUtils.isChinaChannel(getActivity())) {
			qqIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_qq_leftdrawable));
			qzoneIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_qqzone_leftdrawable));
			wechatIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_qqzone_leftdrawable));
		}
		
		// The Runnable from expandTouchArea is posted, so it runs later on the UI thread rather
		// than during onCreateView.
		view.post(TouchAreaUtil.expandTouchArea(copyButtonView, 0));
		shareButtonView.setOnClickListener(this);
		qqShareLayout.setOnClickListener(this);
		if (shareEnabled) {
			copyButtonView.setVisibility(View.VISIBLE);
		} else {
			copyButtonView.setVisibility(View.GONE);
		}
		// The copy button is wired to BackClickListener, so tapping it acts like the back key.
		copyButtonView.setOnClickListener(new BackClickListener(this));
		view.post(TouchAreaUtil.expandTouchArea(copyButtonView, 0));
		initQqShare();
		return view;
	}
	private void initQqShare()
	{
		// Created only when the static field is still null, then reused by every later fragment in
		// the process.
		if (qqAuth==null) {
			qqAuth =com.tencent.tauth.c.a("YOUR_QQ_APP_ID", getActivity());
		}
		if (qqAuth.b()!=null) {
			qqShareApi=new com.tencent.c.d.a_2(getActivity(), qqAuth.b());
		}
		
	}
	
	/**
	 * Only affects the copy button if called before onCreateView runs, since the flag is read only
	 * there.
	 */
	public void setShareEnabled(boolean enabled) {
		shareEnabled = enabled;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.qq_share_layout:
		{
			// Either of the two package names counts as installed, and qqShareApi is used only on
			// that path.
			if (AppUtils.isPackageInstalled(getActivity(), "com.tencent.mobileqq")||AppUtils.isPackageInstalled(getActivity(), "com.tencent.qqlite")) {
				
				qqShareApi.a(getActivity(), getActivity().getString(R.string.share_phone_diy), "");
			}
			else {
				ToastUtil.showToast(getActivity(), R.string.share_no_qq);
			}
		}
			break;
			case R.id.more_share_button:
			{
				com.tencent.b.b.g.a_2 shareAPI=com.tencent.b.b.g.c.a(getActivity(), AppPreferences.getInstanceFromApp().getWeixinAppId(), false);
				if (shareAPI.a()) {
					final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
					// setPrimaryClip with ClipData needs API level 11 or higher; lower levels use
					// setText.
					if (Build.VERSION.SDK_INT > 10) {

						ClipData clipData = ClipData.newPlainText("11", "示例商城");
					    clipboard.setPrimaryClip(clipData);
					}else {
						clipboard.setText("示例商城");
					}
					
					ToastUtil.showLongToast(getActivity(), R.string.share_open_wechat);
					shareAPI.b();
				} else {

					// When shareAPI.a() returns false, nothing is copied and only share_no_wechat
					// is shown.
					ToastUtil.showToast(getActivity(), R.string.share_no_wechat);
				}
			}
				break;

		default:
			break;
		
		}
	
	}
}
