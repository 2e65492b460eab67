/*
 * Builds the account page: once onActivityCreated has found the views and wired one shared click
 * listener, each onResume rereads AppPreferences to switch between the guest and user layouts and
 * to check for new messages through ServerApi, with this fragment as the callback. Changing the
 * avatar runs through onActivityResult: a picked image URI (code 0) or the camera file (code 1)
 * goes to cropImage, whose result (code 2) yields a bitmap, shows the waiting dialog and starts a
 * worker thread. postMultipartFile sends a file as a multipart POST, stores the returned icon URL
 * on success and reports the outcome to messageHandler. Because the views are found only in
 * onActivityCreated, refreshUserInfo and the click handlers depend on it having run first.
 */
package cn.cylaria.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.HeadIconRequest;
import cn.cylaria.dg.api.javabeans.MyMessageResponse;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.ImageFileUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ActionSheetDialog;
import cn.cylaria.shop.widget.MessageDialog;
import cn.cylaria.shop.widget.RoundImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FragmentMe extends BaseFragment {
	/** 登录 */
	private Button loginButton;
	/** 立即注册 */
	private Button registerButton;
	/**
	 * Filled from getLevelIconUrl in refreshUserInfo, not from a user-chosen picture.
	 */
	private ImageView coverView;
	/**
	 * Exactly one of these two is visible, chosen in refreshUserInfo by whether a non-empty user
	 * id is stored.
	 */
	private LinearLayout guestLayout, userLayout;
	private TextView nameView, idView, genderView, levelView;
	/**
	 * Shown or hidden by refreshMessageBadge and by onSuccess.
	 */
	ImageView messageBadge;

	/**
	 * Filled from getUserIconUrl by imageLoader; clicks on it go to clickListener.
	 */
	RoundImageView avatarView;
	private ImageView messageIcon;
	/** 我的消息 */
	private RelativeLayout messageLayout;
	/**
	 * Like ordersLayout, these are visible only while a user id is stored.
	 */
	private RelativeLayout balanceLayout, memberLayout;
	/** 我的订单 */
	private LinearLayout ordersLayout;
	/** 我的收藏 */
	private LinearLayout favoritesLayout;
	/** 收货地址 */
	private LinearLayout addressLayout;
	/** 设置 */
	private LinearLayout settingsLayout;
	/** 帮助中心 */
	private TextView helpView;
	/** 意见反馈 */
	private TextView feedbackView;
	/** 关于我们 */
	private TextView aboutView;

	/**
	 * A new sheet is created on each showAvatarDialog call; its action listener is a
	 * PhotoPickListener bound to this fragment.
	 */
	ActionSheetDialog avatarDialog;
	/**
	 * Holds the bitmap from the request-2 crop result; it is assigned before the MeRefreshRunnable
	 * thread starts.
	 */
	Bitmap faceBitmap;
	/**
	 * The Universal Image Loader singleton; displayImage loads a URL into a view asynchronously.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/** 等待的进度条 */
	private MessageDialog waitingDialog;

	/**
	 * Uses getView(), so it only works after onCreateView has returned the inflated layout, which
	 * onActivityCreated guarantees.
	 */
	private void bindViews() {
		loginButton = (Button) getView().findViewById(R.id.button_login);
		registerButton = (Button) getView().findViewById(R.id.button_register);
		coverView = (ImageView) getView().findViewById(R.id.imageview_cover);
		userLayout = (LinearLayout) getView().findViewById(R.id.layout_user);
		guestLayout = (LinearLayout) getView().findViewById(R.id.layout_guest);
		nameView = (TextView) getView().findViewById(R.id.textview_name);
		idView = (TextView) getView().findViewById(R.id.textview_id);
		genderView = (TextView) getView().findViewById(R.id.textview_gender);
		levelView = (TextView) getView().findViewById(R.id.textview_level);

		avatarView = (RoundImageView) getView().findViewById(R.id.imageview_avatar);
		messageLayout = (RelativeLayout) getView().findViewById(
				R.id.layout_mymessage);
		messageIcon = (ImageView) getView().findViewById(R.id.imageview_mymessage);
		helpView = (TextView) getView().findViewById(R.id.textview_help);
		feedbackView = (TextView) getView().findViewById(R.id.textview_feedback);
		aboutView = (TextView) getView().findViewById(R.id.textview_about);
		messageBadge = (ImageView) getView().findViewById(R.id.imageview_newmessage);
	}

	/**
	 * Both binders must finish before bindClickListeners, which dereferences these fields.
	 */
	private void bindLayoutViews() {
		ordersLayout = (LinearLayout) getView().findViewById(R.id.tv_taobao_order);
		favoritesLayout = (LinearLayout) getView().findViewById(R.id.layout_favorites);
		addressLayout = (LinearLayout) getView().findViewById(R.id.layout_address);
		settingsLayout = (LinearLayout) getView().findViewById(R.id.layout_settings);
		balanceLayout = (RelativeLayout) getView().findViewById(R.id.layout_balance);
		memberLayout = (RelativeLayout) getView().findViewById(R.id.lay_sign_score);
	}

	/**
	 * 点击监听控件
	 */
	private void bindClickListeners() {
		// Fifteen controls share the one clickListener instance; an id that fragment_me lacks
		// makes findViewById return null and this step throw.
		loginButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
		avatarView.setOnClickListener(clickListener);
		ordersLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		settingsLayout.setOnClickListener(clickListener);
		favoritesLayout.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		balanceLayout.setOnClickListener(clickListener);
		memberLayout.setOnClickListener(clickListener);
		helpView.setOnClickListener(clickListener);
		feedbackView.setOnClickListener(clickListener);
		aboutView.setOnClickListener(clickListener);
		// setting_item is looked up only here and is not kept in a field.
		getView().findViewById(R.id.setting_item).setOnClickListener(clickListener);
		messageIcon.setOnClickListener(clickListener);
	}

	/**
	 * Field initializers run before any lifecycle callback, so the listener exists by the time
	 * bindClickListeners uses it.
	 */
	private View.OnClickListener clickListener = new MeClickListener(this);

	private Intent pendingIntent = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Does not call super, so BaseFragment.onCreateView and its setCurrentPage call do not run
		// for this fragment; attachToRoot is false because the container attaches the view itself.
		View view = inflater.inflate(R.layout.fragment_me, container, false);
		return view;
	}

	/**
	 * 检测是否有最新的我的消息时间戳
	 */
	private void refreshMessageBadge() {
		/** 没有登录不进行检测 */
		if (AppPreferences.getInstanceFromApp().getUserId2() == null) {
			// Only a null id stops here; an empty string still goes on to the checks below.
			return;
		}
		// A stored new-message flag shows the badge without a network call; otherwise the badge
		// stays hidden until onSuccess decides.
		if (AppPreferences.getInstanceFromApp().hasNewMessage()) {
			messageBadge.setVisibility(View.VISIBLE);
		} else {
			messageBadge.setVisibility(View.GONE);
			// Sends the timestamp stored by getMyMessage(); the reply arrives in onSuccess, which
			// saves a newer timestamp when my_message is above zero.
			ServerApi.getInstance(getActivity()).loadMyMessages(
					AppPreferences.getInstanceFromApp().getMyMessage(), this,
					"MAIN_TG");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both are re-read from AppPreferences on every onResume(), so the view follows the latest stored
		// login state.
		refreshUserInfo();

		// Runs after refreshUserInfo; it shows or hides the badge and may start the message
		// request.
		refreshMessageBadge();
	}

	/**
	 * Also called from onActivityResult() for request codes 3, 4 and 5.
	 */
	public void refreshUserInfo() {
		/** 判断是否显示登录 */
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp()
				.getUserId2())) {
			// A non-empty user id counts as logged in; null or "" takes the guest branch below.
			ordersLayout.setVisibility(View.VISIBLE);
			balanceLayout.setVisibility(View.VISIBLE);
			memberLayout.setVisibility(View.VISIBLE);

			// Zero coupons clear the level text; for example, 3 coupons fill text_coupons_used
			// with 3.
			if (AppPreferences.getInstanceFromApp().getCoupons() == 0) {
				levelView.setText("");
			} else {
				levelView.setText(getActivity().getString(R.string.text_coupons_used,
						AppPreferences.getInstanceFromApp().getCoupons()));
			}

			// Only the exact value "woman" selects female; null or any other value shows male.
			if ("woman".equals(AppPreferences.getInstanceFromApp()
					.getUserSex())) {
				genderView.setText(getActivity().getString(R.string.text_gender_female));
			} else {
				genderView.setText(getActivity().getString(R.string.text_gender_male));
			}

			userLayout.setVisibility(View.VISIBLE);
			guestLayout.setVisibility(View.GONE);
			nameView.setText(AppPreferences.getInstanceFromApp().getUserNick());
			// The wallet label, a space, then the total score, so a score of 120 gives the label
			// followed by " 120".
			idView.setText(getString(R.string.text_wallet) + " "
					+ AppPreferences.getInstanceFromApp().getTotalScore());

			// An empty icon URL leaves whatever image the view already shows.
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp()
					.getUserIconUrl())) {
				imageLoader.displayImage(AppPreferences.getInstanceFromApp()
						.getUserIconUrl(), avatarView);
			}

			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp()
					.getLevelIconUrl())) {
				imageLoader.displayImage(AppPreferences.getInstanceFromApp()
						.getLevelIconUrl(), coverView);
			}
		} else {
			// The guest branch hides every account-only section and shows the guest layout with
			// the login and register buttons.
			ordersLayout.setVisibility(View.GONE);
			userLayout.setVisibility(View.GONE);
			balanceLayout.setVisibility(View.GONE);
			memberLayout.setVisibility(View.GONE);
			guestLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: both binders fill fields that bindClickListeners then dereferences.
		bindViews();
		bindLayoutViews();
		bindClickListeners();
	}

	final void showAvatarDialog() {
		avatarDialog = new ActionSheetDialog(getActivity());
		// Taps outside the sheet do not dismiss it.
		avatarDialog.setCanceledOnTouchOutside(false);
		avatarDialog.show();
		// The listener is attached after show(); PhotoPickListener receives this fragment to act
		// on the chosen option.
		avatarDialog.setOnActionListener(new PhotoPickListener(this));
	}

	/**
	 * 保存头像并上传到服务器
	 */
	void uploadAvatar(Bitmap bitmap) {
		// Writes the bitmap to faceImage.jpg in the app files dir, then opens a File on that path
		// for the upload; if saving throws IOException, the trace is printed and no thread starts.
		try {
			ImageFileUtils.saveBitmap(getActivity(), bitmap, "faceImage.jpg");
			File file = new File(getActivity().getFilesDir() + "/", "faceImage.jpg");

			HeadIconRequest headIconRequest = new HeadIconRequest();
			headIconRequest.setMethodName("m=user&a=user_avatar&source=wgc_android&");
			headIconRequest.setAccess_token(AppPreferences.getInstanceFromApp()
					.getAccessToken());

			// The network work runs off the main thread; AvatarUploadRunnable receives the
			// fragment, the file and the request.
			Thread avatarThread = new Thread(new AvatarUploadRunnable(this,
					file, headIconRequest));
			avatarThread.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void applyCroppedResult(Intent data) {
		// Reads the "data" bitmap that the crop activity returns because cropImage sets
		// return-data; without extras nothing changes.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap bitmap = extras.getParcelable("data");
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			avatarView.setImageBitmap(bitmap);
		}
	}

	/**
	 * The default Handler constructor binds to the looper of the thread that creates the fragment;
	 * it receives the upload results sent below.
	 */
	Handler messageHandler = new MeMessageHandler(this);

	/**
	 * A blocking HTTP call, so it has to run off the main thread; it returns null whenever no
	 * exception escapes.
	 */
	public String postMultipartFile(String url, File file) {
		try {
			// A fresh Message keeps what at 0 unless a 200 reply sets 1 or 2, so a non-200 status
			// or an exception before parsing still reports 0.
			Message message = new Message();
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity multipartEntity = new MultipartEntity();
			try {
				// Two parts: "name" carries the file name and "avatar" the file contents.
				multipartEntity.addPart("name", new StringBody(file.getName()));
				multipartEntity.addPart("avatar", new FileBody(file));
				httpPost.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				String jsonValue = EntityUtils.toString(
						httpResponse.getEntity(), "UTF-8");
				// Only HTTP 200 is parsed; a JSON body lacking "msg" or "data" throws
				// JSONException, after which the finally block still sends what 0 and the error is
				// rethrown.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					JSONObject jsonObject = new JSONObject(jsonValue);
					String msg = jsonObject.getString("msg");
					String data = jsonObject.getString("data");

					// A msg of "success" gives what 1 and stores data as the new icon URL in
					// AppPreferences; any other msg gives what 2.
					if ("success".equals(msg)) {
						message.what = 1;
						AppPreferences.getInstanceFromApp().setUserIconUrl(data);

						if (pendingIntent != null) {
							applyCroppedResult(pendingIntent);
						}

					} else {
						message.what = 2;
					}
				}
			} finally {
				// Runs on every path, so messageHandler gets exactly one message per call; then
				// the entity is consumed and the client's connections are shut down.
				messageHandler.sendMessage(message);
				multipartEntity.consumeContent();
				httpClient.getConnectionManager().shutdown();
			}
			return null;
		} catch (Throwable e) {
			// Rethrows any Throwable unchanged, checked ones included, without declaring them.
			throw sneakyThrow(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		getActivity();

		// Two separate switches: codes 3, 4 and 5 need RESULT_OK, while codes 0, 1 and 2 run for
		// any result except RESULT_CANCELED.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Codes 3 and 5 only reread the stored login state.
			case 3:
			case 5:
				refreshUserInfo();
				break;
			// Code 4 also asks MainActivity for tab 2; getActivity() must be a MainActivity, or the cast
			// throws.
			case 4:
				refreshUserInfo();
				((MainActivity) getActivity()).selectTab(2);
				break;
			}
		}
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			/** 相册选择 */
			case 0:
				// data.getData() is the URI the picker returned; it goes through the same crop
				// step as a camera photo.
				cropImage(data.getData());
				break;
			/** 拍照 */
			case 1:
				// Without mounted external storage the camera file is not read and a toast asks
				// for an SD card.
				if (AppUtils.isExternalStorageMounted()) {
					// Crops faceImage.jpg at the external storage root, the same file name the
					// upload copy uses in the app files dir.
					File avatarFile = new File(
							Environment.getExternalStorageDirectory(),
							"faceImage.jpg");
					this.cropImage(Uri.fromFile(avatarFile));
				} else {
					ToastUtil.showToast(getActivity(),
							getString(R.string.text_incert_sdcard_to_continue));
				}
				break;
				/** 剪切相片 */
			case 2:
				// A crop result without extras is ignored, and a null bitmap stops before the
				// dialog and the thread.
				if (data != null && data.getExtras() != null) {

					Bundle extras = data.getExtras();
					faceBitmap = extras.getParcelable("data");
					Intent pending = pendingIntent;
					if (faceBitmap != null) {
						// The waiting dialog appears before the thread starts; MeRefreshRunnable
						// receives this fragment.
						showLoading();
						/** 更新到服务器 */
						Thread userThread = new Thread(new MeRefreshRunnable(this));
						userThread.start();
					}
				}
				break;
			}
		}

	}

	/**
	 * Starts the system crop activity on the given URI; its result comes back to onActivityResult
	 * as request code 2.
	 */
	public void cropImage(Uri uri) {
		/**
		 * 设置Intent的action属性为 com.android.camera.action.CROP 设置Intent的去向为URI
		 */

		Intent cropIntent = new Intent("com.android.camera.action.CROP");

		/**
		 * 设置Intent要传递的剪切的图片URI，及图片类型.
		 */
		cropIntent.setDataAndType(uri, "image/*");

		/**
		 * 设置可以裁剪
		 */
		cropIntent.putExtra("crop", "true");

		/**
		 * 设置裁剪比例和输出的像素宽高
		 */
		cropIntent.putExtra("aspectX", 1);
		// With aspectX 1 this asks for a square crop.
		cropIntent.putExtra("aspectY", 1);
		// The returned bitmap is 150 by 150 pixels.
		cropIntent.putExtra("outputX", 150);
		cropIntent.putExtra("outputY", 150);

		/**
		 * 裁剪结果以 "data" 返回
		 */
		cropIntent.putExtra("return-data", true);

		// Request code 2 must match case 2 in onActivityResult().
		this.startActivityForResult(cropIntent, 2);
	}

	/** 显示等待对话框 */
	@Override
	public void showLoading() {
		// This override and hideLoading use waitingDialog with the please-wait text, so
		// BaseFragment's own dialog is never touched from this fragment.
		hideLoading();
		// Any showing dialog is cancelled first, and each call replaces it with a new one.
		waitingDialog = null;
		waitingDialog = new MessageDialog(getActivity());
		waitingDialog.setMessage(R.string.text_please_wait);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.show();
	}

	/** 隐藏等待对话框 */
	@Override
	public void hideLoading() {
		// Cancels only a dialog that is showing; a null or already hidden one is left alone.
		if (waitingDialog != null && waitingDialog.isShowing()) {
			waitingDialog.cancel();
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {

		super.onSuccess(request, response);
		// Expects a DataResponse whose data is a MyMessageResponse, and any other type throws
		// ClassCastException; a null response or null data returns with the badge unchanged.
		DataResponse dataResponse = (DataResponse) response;
		if (dataResponse == null || dataResponse.getData() == null) {
			return;
		}

		// A count above zero shows the badge and stores curtime for the next request; zero or less
		// hides the badge.
		if (((MyMessageResponse) dataResponse.getData()).getMy_message() > 0) {
			messageBadge.setVisibility(View.VISIBLE);

			AppPreferences.getInstanceFromApp().setMyMessage(
					((MyMessageResponse) dataResponse.getData()).getCurtime());
		} else {
			messageBadge.setVisibility(View.GONE);

		}

	}

	@Override
	public void onText(ApiRequest request, String response) {

		// Both this and onFailure only delegate to BaseFragment, whose handlers do nothing, so a
		// failed message check leaves the badge as refreshMessageBadge set it.
		super.onText(request, response);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {

		super.onFailure(request, error);
	}

	/** 不声明地重新抛出受检异常 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		// The cast to E is unchecked and erased, so the original Throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw.
		throw (E) thrown;
	}

}
