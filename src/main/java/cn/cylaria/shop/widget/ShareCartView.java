/*
 * Shows a row of share buttons for cart content and sends that content either straight to a social
 * platform through OnekeyShare or to WeiboSendActivity for composing. The attrs constructor
 * inflates the layout and calls initButtons, which labels the buttons for the app's channel and
 * attaches click handlers that call share or openWeiboSend. setShareData supplies the title, link,
 * image location, select type and result callback. A title or link still null when a share starts
 * is filled from the DIY share preferences and kept in its field, and share turns the image
 * location into a poster written to share.jpg.
 */
package cn.cylaria.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.WeiboSendActivity;
import cn.cylaria.dg.onekeyshare.OnekeyShare;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.BitmapUtils;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.order.OrderHandler;
import com.lorsatro.diy.util.MiscUtil;

import java.io.File;

public class ShareCartView extends LinearLayout {
	private Button firstShareButton;
	private Button secondShareButton;
	private Button thirdShareButton;
	private Button fourthShareButton;
	private Button fifthShareButton;
	private Button sixthShareButton;
	private Button seventhShareButton;

	private View contentView;
	private Resources resources;

	private Drawable iconFirst;
	private Drawable iconSecond;
	private Drawable iconThird;
	private Drawable iconFourth;
	private Drawable iconFifth;
	private Drawable iconSixth;
	private Drawable iconSeventh;
	// 购物车界面分享文本，链接，图片
	String shareTitle;
	String shareUrl;
	String imageUrl;
	private String selectType;

	/**
	 * Poster rendered from imageUrl; null means the next share must render it again.
	 */
	private Bitmap cachedBitmap = null;

	private PlatformActionListener platformCallback;

	/**
	 * Clearing cachedBitmap here makes the next share render a poster from the new image instead
	 * of reusing one made for earlier data. The callback is handed unchanged to OnekeyShare in
	 * share.
	 */
	public void setShareData(String share_url, String share_text, String url,
			String type, PlatformActionListener platformCallback) {

		this.selectType = type;
		this.shareUrl = share_url;
		this.shareTitle = share_text;
		this.imageUrl = url;
		this.cachedBitmap = null;
		this.platformCallback = platformCallback;
	}

	/**
	 * Only the attrs constructor inflates the layout, so a view built with this one has no
	 * buttons.
	 */
	public ShareCartView(Context context) {
		super(context);
	}

	public ShareCartView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflated without attaching, so the root is added as a child explicitly once the buttons
		// are set up.
		this.contentView = LayoutInflater.from(context).inflate(
				R.layout.share_cart_layout_view, this, false);

		firstShareButton = (Button) contentView.findViewById(R.id.cart_share1);
		secondShareButton = (Button) contentView.findViewById(R.id.cart_share2);

		thirdShareButton = (Button) contentView.findViewById(R.id.cart_share3);

		fourthShareButton = (Button) contentView.findViewById(R.id.cart_share4);

		fifthShareButton = (Button) contentView.findViewById(R.id.cart_share5);

		sixthShareButton = (Button) contentView.findViewById(R.id.cart_share6);

		seventhShareButton = (Button) contentView.findViewById(R.id.cart_share7);

		this.initButtons(context);

		this.addView(contentView);
	}

	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
	 * minimum size; the icon goes above the button text.
	 */
	private void applyIcon(Drawable d, Button b) {
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		b.setCompoundDrawables(null, d, null, null);
	}

	/**
	 * @param onlyDoWeibo
	 *            是否只执行发布动作
	 * @param platformName
	 *            社交平台
	 */
	void share(boolean onlyDoWeibo, String platformName) {

		// Builds and shows one OnekeyShare request. onlyDoWeibo goes to setSilent, and every
		// button handler passes true.
		OnekeyShare oks = new OnekeyShare();
		// Every platform except email gets a notification with the launcher icon and the
		// share_home text.
		if (!platformName.equals(Email.NAME)) {
			oks.setNotification(R.drawable.ic_launcher, this.getContext().getString(
					R.string.share_home));
		}
		// The fallbacks are stored in the fields, so later shares and openWeiboSend reuse them
		// until setShareData replaces them.
		if (shareTitle == null)
			this.shareTitle = AppPreferences.peekInstance()
					.getDiyShare(this.getContext()).getShare();
		if (shareUrl == null)
			this.shareUrl = AppPreferences.peekInstance()
					.getDiyShare(this.getContext()).getShare_url();

		oks.setTitle(shareTitle);
		oks.setTitleUrl(shareUrl);

		// The text is the title, a line break, the link and a trailing space; title Cart and link
		// u give Cart, a line break, then u and a space.
		oks.setText(shareTitle + "\n" + shareUrl.toString() + " ");

		// Only a non-empty location containing .jpg or .png anywhere in it produces an image;
		// otherwise the share goes out without one.
		if (imageUrl != null && !"".equals(imageUrl)) {
			if (imageUrl.contains(".jpg") || imageUrl.contains(".png")) {
				// An http or https location is fetched with ImageLoader.loadImageSync, which
				// blocks the calling thread until the image arrives. It is then framed with the
				// channel's poster drawable and the profile_title colour.
				if (imageUrl.contains("http://") || imageUrl.contains("https://")) {
					if (cachedBitmap == null) {
						if (AppUtils.isChinaChannel(this.getContext())) {
							cachedBitmap = MiscUtil.renderPosterImage(
									ImageLoader.getInstance().loadImageSync(imageUrl), this.getContext()
											.getResources()
											.getDrawable(R.drawable.poster_ctn),
									this.getContext().getResources()
											.getColor(R.color.profile_title));
						} else {
							cachedBitmap = MiscUtil.renderPosterImage(
									ImageLoader.getInstance().loadImageSync(imageUrl), this.getContext()
											.getResources()
											.getDrawable(R.drawable.poster_en),
									this.getContext().getResources()
											.getColor(R.color.profile_title));
						}
					}
					// Any earlier share.jpg in the order storage directory is deleted before the
					// new poster is saved under that name. The path returned by saveBitmap becomes
					// the image path.
					File cacheFile = new File(OrderHandler
							.getStorageDir(
									"order")
							+ "/share.jpg");
					if (cacheFile.exists()) {
						cacheFile.delete();
					}
					oks.setImagePath(BitmapUtils.saveBitmap(OrderHandler
							.getStorageDir(
									"order")
							+ "/share.jpg", cachedBitmap));
					// The remote poster is dropped after saving, so the next share downloads and
					// renders it again.
					cachedBitmap = null;
				} else {
					// Any other location is read as a local file, decoded through
					// loadSampledBitmap with 1080 as its size argument, and framed the same way.
					if (cachedBitmap == null) {
						if (AppUtils.isChinaChannel(this.getContext())) {
							cachedBitmap = MiscUtil.renderPosterImage(
									BitmapUtils.loadSampledBitmap(imageUrl,
											1080), this
											.getContext().getResources()
											.getDrawable(R.drawable.poster_ctn), this
											.getContext().getResources()
											.getColor(R.color.profile_title));
						} else {
							cachedBitmap = MiscUtil.renderPosterImage(
									BitmapUtils.loadSampledBitmap(imageUrl,
											1080), this
											.getContext().getResources()
											.getDrawable(R.drawable.poster_en), this
											.getContext().getResources()
											.getColor(R.color.profile_title));
						}
					}
					// The poster is saved to the same share.jpg as the remote branch. Unlike the
					// remote branch, cachedBitmap is left set, so later shares of the same data
					// reuse the same poster.
					oks.setImagePath(BitmapUtils.saveBitmap(OrderHandler
							.getStorageDir(
									"order")
							+ "/share.jpg", cachedBitmap));
				}
			}
		}

		// WeChat and Moments shares get no link URL; every other platform gets shareUrl as the
		// link.
		if (!Wechat.NAME.equals(platformName)
				&& !WechatMoments.NAME.equals(platformName)) {
			oks.setUrl(shareUrl);
		}
		oks.setComment(this.getContext().getString(R.string.share_home));
		oks.setSite(this.getContext().getString(R.string.share_home));
		oks.setSiteUrl(shareUrl);

		oks.setSilent(onlyDoWeibo);
		oks.setCallback(platformCallback);
		oks.setVenueName(this.getContext().getString(R.string.share_home));

		if (platformName != null) {
			oks.setPlatform(platformName);
		}
		oks.show(this.getContext());

	}

	/**
	 * Loads the seven icons and gives the first five buttons a label and icon chosen by
	 * AppUtils.isChinaChannel; the sixth and seventh get only click handlers here. Each handler
	 * checks the channel again at click time and calls either share in silent mode or
	 * openWeiboSend with a platform name.
	 */
	public void initButtons(Context context) {
		resources = this.getContext().getResources();
		iconFirst = resources.getDrawable(R.drawable.ic_share_sina);
		iconSecond = resources.getDrawable(R.drawable.ic_share_tencent);
		iconThird = resources.getDrawable(R.drawable.ic_share_qzone);
		iconFourth = resources.getDrawable(R.drawable.ic_share_wechat);
		iconFifth = resources.getDrawable(R.drawable.ic_share_moments);
		iconSixth = resources.getDrawable(R.drawable.ic_share_email);
		iconSeventh = resources
				.getDrawable(R.drawable.ic_share_weibo);
		if (AppUtils.isChinaChannel(this.getContext())) {
			firstShareButton.setText(context.getString(R.string.share_email));
			applyIcon(iconSixth, firstShareButton);

			secondShareButton.setText(context
					.getString(R.string.share_wechat_moments));
			applyIcon(iconFifth, secondShareButton);

			thirdShareButton.setText(context.getString(R.string.share_wechat));
			applyIcon(iconFourth, thirdShareButton);

			fourthShareButton.setText(context.getString(R.string.share_sina));
			applyIcon(iconFirst, fourthShareButton);

			fifthShareButton.setText(context.getString(R.string.share_tx));
			applyIcon(iconSecond, fifthShareButton);

		} else {
			firstShareButton.setText(context.getString(R.string.share_sina));
			applyIcon(iconFirst, firstShareButton);

			secondShareButton.setText(context.getString(R.string.share_twitter));
			applyIcon(iconThird, secondShareButton);

			thirdShareButton.setText(context.getString(R.string.share_qxj));
			applyIcon(iconSeventh, thirdShareButton);

			fourthShareButton.setText(context.getString(R.string.share_wechat_moments));
			applyIcon(iconFifth, fourthShareButton);

			fifthShareButton.setText(context.getString(R.string.share_email));
			applyIcon(iconSixth, fifthShareButton);

		}

		// In both channels this button opens WeiboSendActivity for email.
		firstShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					openWeiboSend(Email.NAME);
				} else {
					openWeiboSend(Email.NAME);

				}

			}
		});

		secondShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					share(true, WechatMoments.NAME);
				} else {
					share(true, SinaWeibo.NAME);
				}

			}
		});

		thirdShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					share(true, Wechat.NAME);
				} else {
					share(true, TencentWeibo.NAME);
				}

			}
		});

		// The fourth and fifth buttons open the compose screen in the China channel but share
		// directly otherwise.
		fourthShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					openWeiboSend(SinaWeibo.NAME);
				} else {
					share(true, WechatMoments.NAME);
				}

			}
		});

		fifthShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					openWeiboSend(TencentWeibo.NAME);
				} else {
					share(true, Wechat.NAME);
				}

			}
		});

		sixthShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					share(true, Email.NAME);
				} else {
					share(true, QZone.NAME);
				}

			}
		});

		seventhShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isChinaChannel(ShareCartView.this.getContext())) {
					share(true, SinaWeibo.NAME);
				} else {
					openWeiboSend(QZone.NAME);
				}
			}
		});

	}

	/**
	 * Starts WeiboSendActivity with the cart data and the platform name in share_cart_* extras,
	 * marks the source as cart and passes selectType. The title and link get the same preference
	 * fallback as in share, while imageUrl is passed as given, possibly null.
	 */
	public void openWeiboSend(String platform) {
		if (shareTitle == null)
			this.shareTitle = AppPreferences.peekInstance()
					.getDiyShare(this.getContext()).getShare();
		if (shareUrl == null)
			this.shareUrl = AppPreferences.peekInstance()
					.getDiyShare(this.getContext()).getShare_url();
		Intent intent = new Intent(this.getContext(), WeiboSendActivity.class);
		intent.putExtra("share_cart_title", shareTitle);
		intent.putExtra("share_cart_picurl", imageUrl);
		intent.putExtra("share_cart_shareurl", shareUrl);
		intent.putExtra("share_cart_platform", platform);
		intent.putExtra("share_platform", "cart");
		intent.putExtra("selecttype", selectType);
		// The transition call casts the context to Activity, so this view must sit in an Activity
		// context, or the cast throws after the activity has already been started.
		this.getContext().startActivity(intent);
		((Activity) this.getContext()).overridePendingTransition(
				R.anim.activity_open_enter, R.anim.activity_open_exit);
	}
}
