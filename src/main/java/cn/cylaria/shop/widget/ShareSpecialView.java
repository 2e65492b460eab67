/*
 * Lets the user pick a share way in a radio group and confirm, then sends the event text, link and
 * image through OnekeyShare or to WeiboSendActivity. The attrs constructor inflates and adds the
 * layout, and only then attaches a ShareSpecialClickListener to the confirm button; the radio
 * buttons get no listeners here. setShareData supplies the fields that both send paths read.
 */
package cn.cylaria.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.WeiboSendActivity;
import cn.cylaria.dg.onekeyshare.OnekeyShare;

public class ShareSpecialView extends LinearLayout {
	private RadioButton radioButton1;
	private RadioButton radioButton2;
	private RadioButton radioButton3;
	private RadioButton radioButton4;
	private RadioButton radioButton5;
	private Button confirmButton;
	RadioGroup radioGroup;
	private View contentView;
	// 活动界面分享文本，链接，图片
	private String shareUrl;
	private String shareTitle;
	private String imageUrl;
	/**
	 * Set only by the attrs constructor; the methods shown use getContext instead.
	 */
	private Context context;

	public ShareSpecialView(Context context) {
		super(context);
	}

	public ShareSpecialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.contentView = LayoutInflater.from(context).inflate(
				R.layout.share_special_layout_view, this, false);

		radioButton1 = (RadioButton) contentView
				.findViewById(R.id.share_special_sina);
		radioButton2 = (RadioButton) contentView
				.findViewById(R.id.share_special_tencent);

		radioButton3 = (RadioButton) contentView
				.findViewById(R.id.share_special_qzone);
		radioButton4 = (RadioButton) contentView
				.findViewById(R.id.share_special_wechat);
		radioButton5 = (RadioButton) contentView
				.findViewById(R.id.share_special_wechat_moments);
		confirmButton = (Button) contentView
				.findViewById(R.id.btn_share_special_confirm);
		radioGroup = (RadioGroup) contentView
				.findViewById(R.id.share_way_radiogroup);
		this.addView(contentView);
		this.setListeners();
	}

	/**
	 * @param onlyDoWeibo
	 *            是否只执行发布动作
	 * @param str
	 *            社交平台
	 */
	final void share(boolean onlyDoWeibo, String str) {

		OnekeyShare oks = new OnekeyShare();

		// The title follows the app-wide share preference and falls back to share_title;
		// shareTitle is used only in the body text.
		if (AppPreferences.getInstanceFromApp().getShare() != null) {
			oks.setTitle(AppPreferences.getInstanceFromApp().getShare());
		} else {
			oks.setTitle(this.getContext().getString(R.string.share_title));
		}

		// The download URL fallback is kept in the field, the same as in openWeiboSend.
		if (shareUrl == null || "".equals(shareUrl)) {
			shareUrl = this.getContext().getString(R.string.diystore_downloadurl);
		}

		oks.setTitleUrl(shareUrl);

		oks.setText(shareTitle + "\n" + shareUrl.toString() + " ");

		// Unlike the goods view, a jpg or png location without http or https is attached as a
		// local file path.
		if (imageUrl != null && !"".equals(imageUrl)) {
			if (imageUrl.contains(".jpg") || imageUrl.contains(".png")) {
				if (imageUrl.contains("http://") || imageUrl.contains("https://")) {
					oks.setImageUrl(imageUrl);
				} else {
					oks.setImagePath(imageUrl);
				}
			}
		}
		oks.setUrl(shareUrl);

		oks.setComment(this.getContext().getString(R.string.share_home));
		oks.setSite(this.getContext().getString(R.string.share_home));
		oks.setSiteUrl(shareUrl);

		oks.setSilent(onlyDoWeibo);
		// A new ShareSpecialPlatformListener is created for every share.
		oks.setCallback(new ShareSpecialPlatformListener(this));
		oks.setVenueName(this.getContext().getString(R.string.share_home));

		if (str != null) {
			oks.setPlatform(str);
		}
		oks.show(this.getContext());
	}

	public void setListeners() {
		confirmButton
				.setOnClickListener(new ShareSpecialClickListener(this));
	}

	/**
	 * Applies the same download URL fallback as share before starting the compose screen. The
	 * source is tagged goods, and the context must be an Activity for the transition call.
	 */
	public void openWeiboSend(String platform) {
		if (shareUrl == null || "".equals(shareUrl)) {
			shareUrl = this.getContext().getString(R.string.diystore_downloadurl);
		}
		Intent intent = new Intent(this.getContext(), WeiboSendActivity.class);
		intent.putExtra("share_cart_title", shareTitle);
		intent.putExtra("share_cart_picurl", imageUrl);
		intent.putExtra("share_cart_shareurl", shareUrl);
		intent.putExtra("share_cart_platform", platform);
		intent.putExtra("share_platform", "goods");
		this.getContext().startActivity(intent);
		((Activity) this.getContext()).overridePendingTransition(
				R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * The arguments come in the order link, text, image location.
	 */
	public void setShareData(String share_url, String share_text, String url) {
		this.shareTitle = share_text;
		this.shareUrl = share_url;
		this.imageUrl = url;
	}
}
