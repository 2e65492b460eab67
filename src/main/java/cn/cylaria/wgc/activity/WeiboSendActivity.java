/*
 * Provides a compose screen for sharing a title, link and picture to the ShareSDK platform named
 * by the share_cart_platform extra. initViews prefills the text box, previews the picture, and for
 * local files renders a framed shareBitmap. shareToPlatform builds a silent OnekeyShare from these
 * fields and the edited text. For the "cart" source it saves the framed picture as share.jpg; for
 * other sources it passes remote image URLs. handleMessage turns the arg1 codes of messages on
 * handler into toasts and closes the screen on success.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.dg.onekeyshare.OnekeyShare;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.BitmapUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.storage.StorageUtil;
import com.lorsatro.diy.util.MiscUtil;

import java.io.File;

public class WeiboSendActivity extends BaseActivity implements Handler.Callback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_send);
		shareTitle = getIntent().getStringExtra("share_cart_title");
		shareUrl = getIntent().getStringExtra("share_cart_shareurl");
		sharePicUrl = getIntent().getStringExtra("share_cart_picurl");
		 Log.d("dev", "sharePicUrl=="+sharePicUrl);
		 Log.d("dev", "shareUrl=="+shareUrl);
		platform = getIntent().getStringExtra("share_cart_platform");
		sharePlatform = getIntent().getStringExtra("share_platform");
		selectType = getIntent().getStringExtra("selecttype");
		// The extras are read before initViews because it uses them. platform, shareTitle and
		// shareUrl must be non-null there, since equals and length are called on them. selectType
		// must be non-null only for local pictures.
		initViews();
		bindListeners();
	}

	/**
	 * 分享平台
	 */
	String platform;
	/**
	 * 分享来源
	 */
	private String sharePlatform;
	/**
	 * 选择的模板type
	 */
	private String selectType;
	/**
	 * 分享标题
	 */
	private String shareTitle;
	/**
	 * 分享链接
	 */
	private String shareUrl;
	/**
	 * 分享图片
	 */
	private String sharePicUrl;
	/**
	 * This handler is created in initViews with this activity as its callback, so its messages
	 * reach handleMessage.
	 */
	Handler handler;
	/**
	 * 分享内容输入框
	 */
	EditText shareTextInput;
	/**
	 * 品牌按钮
	 */
	private TextView mentionButton;
	/**
	 * 平台标签
	 */
	private TextView platformLabel;
	/** 分享平台取消按钮 */
	private ImageButton closeButton;
	/**
	 * 分享图片imageview
	 */
	private ImageView picView;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 图片
	 */
	private Bitmap shareBitmap = null;
	TextView countView;

	private PlatformActionListener shareListener = new WeiboShareListener(this);

	/**
	 * 一键分享
	 */
	final void shareToPlatform(String platform) {
		final OnekeyShare oks = new OnekeyShare();

		if ("cart".equals(sharePlatform)) {
			// For cart shares to QZone, a fixed string resource replaces shareTitle as the title.
			if (QZone.NAME.equals(platform)) {
				oks.setTitle(getString(R.string.cart_order_share_tip));
			} else {
				oks.setTitle(shareTitle);
			}
			if (sharePicUrl != null && !"".equals(sharePicUrl) && (sharePicUrl.contains(".jpg") || sharePicUrl.contains(".png"))) {
				if (sharePicUrl.contains("http://") || sharePicUrl.contains("https://")) {
					// The remote image is loaded synchronously with loadImageSync. Instagram gets
					// a square frame and every other platform gets a poster frame.
					if (shareBitmap == null) {
						if (platform.equals(Instagram.NAME)) {
							shareBitmap = MiscUtil.renderSquareImage(ImageLoader.getInstance().loadImageSync(sharePicUrl), getResources().getDrawable(R.drawable.wgc_instagram),
									getResources().getColor(R.color.white));
						} else {
							shareBitmap = MiscUtil.renderPosterImage(ImageLoader.getInstance().loadImageSync(sharePicUrl), getResources().getDrawable(R.drawable.wgc_poster),
									getResources().getColor(R.color.white));
						}
					}
					// Any previous share.jpg in the "order" storage path is deleted before the
					// rendered bitmap is saved there. The saved path is what gets shared.
					File imageFile = new File(StorageUtil.getStoragePath("order") + "/share.jpg");
					if (imageFile.exists()) {
						imageFile.delete();
					}
					oks.setImagePath(BitmapUtils.saveBitmap(StorageUtil.getStoragePath("order") + "/share.jpg", shareBitmap));
				} else {
					if (shareBitmap == null) {
						if (platform.equals(Instagram.NAME)) {
							// Local files are decoded through loadSampledBitmap, with 640 passed
							// for Instagram and 480 for posters.
							shareBitmap = MiscUtil.renderSquareImage(BitmapUtils.loadSampledBitmap(sharePicUrl,640), getResources().getDrawable(R.drawable.wgc_instagram),
									getResources().getColor(R.color.white));
						} else {
							shareBitmap = MiscUtil.renderPosterImage(BitmapUtils.loadSampledBitmap(sharePicUrl,480), getResources().getDrawable(R.drawable.wgc_poster),
									getResources().getColor(R.color.white));
						}
					}
					oks.setImagePath(BitmapUtils.saveBitmap(StorageUtil.getStoragePath("order") + "/share.jpg", shareBitmap));
				}
			}
		} else {
			if (QZone.NAME.equals(platform)) {
				// Outside the cart source, QZone uses the share text from preferences and falls
				// back to the share_title resource.
				if (AppPreferences.getInstanceFromApp().getShare() != null) {
					oks.setTitle(AppPreferences.getInstanceFromApp().getShare());
				} else {
					oks.setTitle(getString(R.string.share_title));
				}
			} else {
				oks.setTitle(shareTitle);
			}
			if (sharePicUrl != null && !"".equals(sharePicUrl) && (sharePicUrl.contains(".jpg") || sharePicUrl.contains(".png"))) {
				if (sharePicUrl.contains("http://") || sharePicUrl.contains("https://")) {
					// Outside the cart source only remote pictures are attached, by URL. Local
					// paths are not attached.
					oks.setImageUrl(sharePicUrl);
				}
			}
		}
		// The same link is used for the title URL, the content URL and the site URL.
		oks.setTitleUrl(shareUrl);
		oks.setUrl(shareUrl);
		// The text is taken from the input at share time, so the user's edits are included.
		oks.setText(shareTextInput.getText().toString());
		oks.setSilent(true);
		oks.setComment(getString(R.string.app_name));
		oks.setSite(getString(R.string.app_name));
		oks.setVenueName(getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		// A null platform leaves the platform unset on OnekeyShare. For Facebook, a message is
		// shown before the share screen opens.
		if (platform != null) {
			oks.setPlatform(platform);
			if (platform.equals(Facebook.NAME)) {
				showMessage(getString(R.string.tip_facebook_share));
			}
		}
		oks.setCallback(shareListener);
		oks.show(this);
	}

	private void initViews() {
		handler = new Handler(this);
		countView = (TextView) findViewById(R.id.tv_weibo_count);
		shareTextInput = (EditText) findViewById(R.id.et_weibo_content);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_weibo_title_back);
		mentionButton = (TextView) findViewById(R.id.tv_tip_mention);
		platformLabel = (TextView) findViewById(R.id.title_weibo_send);
		picView = (ImageView) findViewById(R.id.iv_weibo_icon);
		// QZone, Facebook and Instagram get no mention of the app. For example, title T and link U
		// give "T U ", while other platforms get "T U @" followed by the app name and a space.
		if (platform.equals(QZone.NAME) || platform.equals(Facebook.NAME) || platform.equals(Instagram.NAME)) {
			shareTextInput.setText(shareTitle + " " + shareUrl + " ");
		} else {
			shareTextInput.setText(shareTitle + " " + shareUrl + " @" + getString(R.string.app_name) + " ");
		}
		if (sharePicUrl != null && !"".equals(sharePicUrl) && (sharePicUrl.contains(".jpg") || sharePicUrl.contains(".png"))) {
			if (sharePicUrl.contains("http://") || sharePicUrl.contains("https://")) {
				imageLoader.displayImage(sharePicUrl, picView);
			} else {
				// For Instagram, selectType "2" picks the wgc_instagram frame and any other value
				// picks the black one. Other platforms choose one of four poster frames by channel
				// and selectType.
				if (platform.equals(Instagram.NAME)) {
					if (selectType.equals("2")) {
						shareBitmap = MiscUtil.renderSquareImage(BitmapUtils.loadSampledBitmap(sharePicUrl,640), getResources().getDrawable(R.drawable.wgc_instagram),
								getResources().getColor(R.color.white));
					} else {
						shareBitmap = MiscUtil.renderSquareImage(BitmapUtils.loadSampledBitmap(sharePicUrl,640), getResources().getDrawable(R.drawable.wgc_instagram_black),
								getResources().getColor(R.color.white));
					}
				} else {
					if (AppUtils.isChinaChannel(this)) {
						if (selectType.equals("2")) {
							shareBitmap = MiscUtil.renderPosterImage(BitmapUtils.loadSampledBitmap(sharePicUrl, 480), getResources().getDrawable(R.drawable.wgc_poster_box_cn),
									getResources().getColor(R.color.white));
						} else {
							shareBitmap = MiscUtil.renderPosterImage(BitmapUtils.loadSampledBitmap(sharePicUrl, 480), getResources().getDrawable(R.drawable.wgc_poster_cn),
									getResources().getColor(R.color.white));
						}
					} else {
						if (selectType.equals("2")) {
							shareBitmap = MiscUtil.renderPosterImage(BitmapUtils.loadSampledBitmap(sharePicUrl, 480), getResources().getDrawable(R.drawable.wgc_poster_box_intl_history),
									getResources().getColor(R.color.white));
						} else {
							shareBitmap = MiscUtil.renderPosterImage(BitmapUtils.loadSampledBitmap(sharePicUrl, 480), getResources().getDrawable(R.drawable.wgc_poster),
									getResources().getColor(R.color.white));
						}
					}
				}
				// Only local pictures preview the framed bitmap. Remote pictures preview the raw
				// image.
				picView.setImageBitmap(shareBitmap);
			}
		}
		// The counter starts at the title length plus the link length, not the length of the full
		// prefilled text. For example, 10 + 20 shows 30.
		int i = shareTitle.length() + shareUrl.length();
		countView.setText(String.valueOf(i));
		Editable localEditable = shareTextInput.getText();
		// Putting the selection at the text length places the cursor after the prefilled text.
		Selection.setSelection(localEditable, localEditable.length());
		AppUtils.hideKeyboard(this);
		shareTextInput.addTextChangedListener(new ShareTextWatcher(this));
		shareTextInput.clearFocus();

	}

	private void bindListeners() {
		// Platforms not listed here keep the label from the layout.
		if (SinaWeibo.NAME.equals(platform)) {
			platformLabel.setText(getString(R.string.title_sina_weibo_send));
		} else if (TencentWeibo.NAME.equals(platform)) {
			platformLabel.setText(getString(R.string.title_tencent_weibo_send));
		} else if (QZone.NAME.equals(platform)) {
			platformLabel.setText(getString(R.string.title_qzone_send));
		} else if (Facebook.NAME.equals(platform)) {
			platformLabel.setText(getString(R.string.title_facebook_send));
		} else if (Instagram.NAME.equals(platform)) {
			platformLabel.setText(getString(R.string.title_instagram_send));
		}
		mentionButton.setOnClickListener(new PlatformSelectListener(this));
		closeButton.setOnClickListener(new CloseClickListener2(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		dismissProgress();
		switch (msg.arg1) {
		case 3:
			// 分享失败
			ToastUtil.showLongToast(this, R.string.share_fail);
			break;
		case 1:
			// 分享成功
			if (!platform.equals(Instagram.NAME)) {
				ToastUtil.showLongToast(this, R.string.sharing_pre);
			}
			finish();
			break;
		case 2:
			ToastUtil.showLongToast(this, R.string.tip_facebook_share_succeed);
			finish();
			break;
		default:
			break;
		}
		return false;
	}

}
