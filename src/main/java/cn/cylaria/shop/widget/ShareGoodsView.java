/*
 * Shows product share buttons and sends a product's text, link and optional remote image through
 * OnekeyShare, or hands them to WeiboSendActivity. The attrs constructor inflates the layout,
 * gives each of the seven buttons its own listener object holding this view, and then adds the
 * layout. setShareData fills the fields that both send paths read when a button is clicked.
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

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.WeiboSendActivity;
import cn.cylaria.dg.onekeyshare.OnekeyShare;

public class ShareGoodsView extends LinearLayout {
	private Button firstShareButton;
	private Button secondShareButton;
	private Button thirdShareButton;
	private Button fourthShareButton;
	private Button fifthShareButton;
	private Button sixthShareButton;
	private Button seventhShareButton;

	private View contentView;
	// 商品界面分享文本，链接，图片
	private String shareText;
	private String shareUrl;
	String imageUrl;

	public ShareGoodsView(Context context) {
		super(context);
	}

	public ShareGoodsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.contentView = LayoutInflater.from(context).inflate(
				R.layout.share_goods_layout_view, this, false);

		firstShareButton = (Button) contentView
				.findViewById(R.id.goods_share_sina);
		secondShareButton = (Button) contentView
				.findViewById(R.id.goods_share_tencent);

		thirdShareButton = (Button) contentView
				.findViewById(R.id.goods_share_qzone);
		fourthShareButton = (Button) contentView
				.findViewById(R.id.goods_share_wechat);
		fifthShareButton = (Button) contentView
				.findViewById(R.id.goods_share_wechat_moments);
		sixthShareButton = (Button) contentView
				.findViewById(R.id.cart_share6);
		seventhShareButton = (Button) contentView
				.findViewById(R.id.cart_share7);
		this.setListeners();

		this.addView(contentView);
	}

	/**
	 * @param onlyDoWeibo
	 *            是否只执行发布动作
	 * @param str
	 *            社交平台
	 */
	final void share(boolean onlyDoWeibo, String str) {

		OnekeyShare oks = new OnekeyShare();

		// The title comes from the app-wide share preference when it is set, and from the
		// share_title string otherwise; shareText becomes the body, not the title.
		if (AppPreferences.getInstanceFromApp().getShare() != null) {
			oks.setTitle(AppPreferences.getInstanceFromApp().getShare());
		} else {
			oks.setTitle(this.getContext().getString(R.string.share_title));
		}

		// A missing or empty link is replaced with the download URL and kept in the field, so
		// openWeiboSend also sees it after a share.
		if (shareUrl == null || "".equals(shareUrl)) {
			shareUrl = this.getContext().getString(R.string.diystore_downloadurl);
		}

		oks.setTitleUrl(shareUrl);

		oks.setText(shareText + "\n" + shareUrl.toString() + " ");

		// Only http or https locations containing .jpg or .png are attached, and they are attached
		// by URL; local paths are not used here.
		if (imageUrl != null && !"".equals(imageUrl)) {
			if (imageUrl.contains(".jpg") || imageUrl.contains(".png")) {
				if (imageUrl.contains("http://") || imageUrl.contains("https://")) {
					oks.setImageUrl(imageUrl);
				}
			}
		}
		oks.setUrl(shareUrl);

		oks.setComment(this.getContext().getString(R.string.share_home));
		oks.setSite(this.getContext().getString(R.string.share_home));
		oks.setSiteUrl(shareUrl);

		oks.setSilent(onlyDoWeibo);
		// Each share gets a fresh ShareGoodsPlatformListener bound to this view.
		oks.setCallback(new ShareGoodsPlatformListener(this));
		oks.setVenueName(this.getContext().getString(R.string.share_home));

		if (str != null) {
			oks.setPlatform(str);
		}
		oks.show(this.getContext());
	}

	public void setListeners() {
		firstShareButton.setOnClickListener(new ShareGoodsSinaClickListener(this));
		secondShareButton.setOnClickListener(new ShareGoodsTencentClickListener(this));
		thirdShareButton.setOnClickListener(new ShareGoodsQZoneClickListener(this));
		fourthShareButton.setOnClickListener(new ShareGoodsWechatClickListener(this));
		fifthShareButton
				.setOnClickListener(new ShareGoodsMomentsClickListener(this));
		sixthShareButton
				.setOnClickListener(new ShareGoodsEmailClickListener(this));
		seventhShareButton
				.setOnClickListener(new GoodsSeventhButtonListener(this));
	}

	/**
	 * Passes the stored fields as they are. No link fallback runs here, so a null shareUrl stays
	 * null unless an earlier share filled it; the source is tagged goods and no select type is
	 * sent.
	 */
	public void openWeiboSend(String platform) {
		Intent intent = new Intent(this.getContext(), WeiboSendActivity.class);
		intent.putExtra("share_cart_title", shareText);
		intent.putExtra("share_cart_picurl", imageUrl);
		intent.putExtra("share_cart_shareurl", shareUrl);
		intent.putExtra("share_cart_platform", platform);
		intent.putExtra("share_platform", "goods");
		this.getContext().startActivity(intent);
		((Activity) this.getContext()).overridePendingTransition(
				R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * The arguments come in the order link, title, image location. Setting a new link replaces any
	 * download URL that an earlier share stored.
	 */
	public void setShareData(String productUrl, String productTitle,
			String url) {
		this.shareUrl = productUrl;
		this.shareText = productTitle;
		this.imageUrl = url;
	}
}
