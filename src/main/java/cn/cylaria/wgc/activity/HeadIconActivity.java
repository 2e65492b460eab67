/*
 * Edits the user's profile: it shows account fields from AppPreferences, lets the user choose an
 * avatar image, crop it and upload it, and saves a changed nickname. Request codes 0 and 1 in
 * onActivityResult feed cropImage, and the crop result (code 2) is displayed and kept in
 * croppedBitmap. saveAndUploadAvatar writes that bitmap to a file and posts it on a background
 * thread, which reports back through uploadHandler. The nickname goes through ServerApi tagged
 * HeadIconActivity; its callbacks toast the outcome, and onPause cancels the tag.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.HeadIconRequest;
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
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HeadIconActivity extends BaseActivity{
	
	private TextView genderText;
	private TextView nicknameText;
	private TextView cityText;
	private TextView heightText;
	private TextView birthdayText;
	private RelativeLayout birthdayLayout;
	private RoundImageView avatarImage;
	private RelativeLayout nicknameLayout;
	private RelativeLayout cityLayout;
	EditText nicknameEdit;
	private String[] items;
	ActionSheetDialog choiceDialog;
	/**
	 * Set only by a crop result under request code 2, and null until one arrives with extras.
	 */
	Bitmap croppedBitmap = null;
	private MessageDialog progressDialog;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * One listener instance is shared by the birthday, city, gender and nickname views wired in
	 * bindListeners.
	 */
	private View.OnClickListener clickListener = new HeadIconOptionClickListener(this);
	
	final void loadAvatar() {
		// With no stored icon URL nothing is loaded, and the layout's own image stays.
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserIconUrl())) {
			imageLoader.displayImage(AppPreferences.getInstanceFromApp().getUserIconUrl(), avatarImage);
		}
	}

	final void saveNickname() {
		// A request goes out only with an access token and a typed nickname that differs from the
		// stored one. An unchanged name sends nothing, so onSuccess, which stores the name and
		// closes the screen, is not reached.
		if (AppPreferences.getInstanceFromApp().getAccessToken() != null&& !AppPreferences.getInstanceFromApp().getUserNick().equals(nicknameEdit.getText().toString())) {
			ServerApi.getInstance((Context) this).updateUserNick(this, nicknameEdit.getText().toString(),"HeadIconActivity");
		}
	}

	public void cropImage(Uri uri) {
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		// Asks for a square 1:1 crop scaled to 160x160. Because return-data is true, the Bitmap
		// comes back in the result extras under "data", with request code 2.
		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	private void showCroppedAvatar(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Bitmap roundBitmap = (Bitmap) extras.getParcelable("data");
			BitmapDrawable drawable = new BitmapDrawable(roundBitmap);
			avatarImage.setImageDrawable(drawable);
		}
	}

	void saveAndUploadAvatar(Bitmap bitmap) {
		try {
			// The bitmap is written as faceImage.jpg and then opened under getFilesDir(). If
			// saving throws IOException, only the stack trace is printed and no upload thread
			// starts.
			ImageFileUtils.saveBitmap(this, bitmap,"faceImage.jpg");
			File avatarFiler = new File(getFilesDir() + "/","faceImage.jpg");
			HeadIconRequest headIconRequest = new HeadIconRequest();
			headIconRequest.setMethodName("m=user&a=user_avatar&source=wgc_android&");
			headIconRequest.setAccess_token(AppPreferences.getInstanceFromApp().getAccessToken());
			new Thread(new HeadIconFileUploadTask(this, avatarFiler, headIconRequest)).start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	Handler uploadHandler = new HeadIconHandler(this);
	
	/**
	 * Sends a blocking multipart POST with a "name" part holding the file name and an "avatar"
	 * part holding the file. A 200 reply whose JSON msg is "success" sets what=1 and stores data
	 * as the new icon URL, and any other msg sets what=2. A non-200 status, or an exception thrown
	 * earlier in the try, leaves what at 0.
	 */
	String uploadAvatar(String url, File file) {
		try {
			Message message = new Message();
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity entity = new MultipartEntity();
			try {
				entity.addPart("name", new StringBody(file.getName()));
				FileBody fileBody = new FileBody(file);
				entity.addPart("avatar", fileBody);
				httpPost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpPost);
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					JSONObject json = new JSONObject(result);
					String msg = json.getString("msg");
					String data = json.getString("data");
					if (msg.equals("success")) {
						message.what = 1;
						AppPreferences.getInstanceFromApp().setUserIconUrl(data);
					} else {
						message.what = 2;
					}
				}
			} finally {
				// Runs on every path through the inner try, so uploadHandler gets a message before
				// the entity is released and the client shut down.
				uploadHandler.sendMessage(message);
				entity.consumeContent();
				httpClient.getConnectionManager().shutdown();
			}
			// The method returns null; the outcome travels only through the handler message.
			return null;
		} catch (Throwable e) {
			// checked exceptions reach the caller unchanged
			throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private void findViews() {
		avatarImage = (RoundImageView) findViewById(R.id.user_logo);
		items = new String[] { getString(R.string.take_picture),getString(R.string.album) };

		nicknameLayout = (RelativeLayout) findViewById(R.id.nickname_item);
		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_item);
		cityLayout = (RelativeLayout) findViewById(R.id.city_item);

		nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
		cityText = (TextView) findViewById(R.id.city_edit_text);
		birthdayText = (TextView) findViewById(R.id.birthday_edit_text);
		genderText = (TextView) findViewById(R.id.gender_edit_text);
		nicknameText = (TextView) findViewById(R.id.user_name_text);
		heightText = (TextView) findViewById(R.id.height_edit_text);

		refreshUserInfo();
	}

	private void refreshUserInfo() {
		// Any stored sex other than "man", including null, shows the woman label.
		if ("man".equals(AppPreferences.getInstanceFromApp().getUserSex())) {
			genderText.setText(getString(R.string.set_up_man));
		} else {
			genderText.setText(getString(R.string.set_up_woman));
		}
		// Going by the code, nicknameText shows a valid email and cityText the phone number.
		// heightText hides when the email-verified flag is 1, and birthdayText when the
		// phone-verified flag is 1.
		if (AppUtils.isValidEmail(AppPreferences.getInstanceFromApp().getEmail())) {
			nicknameText.setText(AppPreferences.getInstanceFromApp().getEmail());
		}
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getPhoneNum())) {
			cityText.setText(AppPreferences.getInstanceFromApp().getPhoneNum());
		}

		if (AppPreferences.getInstanceFromApp().getEmailVerified() == 1) {
			heightText.setVisibility(View.GONE);
		}
		if (AppPreferences.getInstanceFromApp().getPhoneVerified() == 1) {
			birthdayText.setVisibility(View.GONE);
		}
	}

	private void initTitleBar() {
		setTitleText(getString(R.string.user_icon));
		getTitleBar().showRightIcon();
		ImageView rightIcon = (ImageView)getTitleBar().findViewById(R.id.title_bar_right_icon);
		rightIcon.setImageResource(R.drawable.save_user_info_btn);
		// The right title-bar icon becomes the save button, with HeadIconSaveClickListener
		// attached.
		getTitleBar().findViewById(R.id.title_bar_right_icon).setOnClickListener(new HeadIconSaveClickListener(this));
	}

	private void bindListeners() {
		birthdayLayout.setOnClickListener(clickListener);
		cityLayout.setOnClickListener(clickListener);
		genderText.setOnClickListener(clickListener);
		nicknameLayout.setOnClickListener(clickListener);
		// Prefills the stored nickname and puts the cursor after its last character.
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserNick())) {
			nicknameEdit.setText(AppPreferences.getInstanceFromApp().getUserNick());
			Editable etext = nicknameEdit.getText();
			Selection.setSelection(etext, etext.length());
		}
	}
	
	final void showAvatarChoice() {
		choiceDialog = new ActionSheetDialog(HeadIconActivity.this);
		choiceDialog.setCanceledOnTouchOutside(false);
		choiceDialog.show();
		choiceDialog.setOnActionListener(new HeadIconPickerClickListener(this));
	}

	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse data) {
		super.onSuccess(request, data);
		// Any success reported here stores the typed nickname locally and closes the screen.
		ToastUtil.showToast(this, getString(R.string.save_userinfo_success));
		AppPreferences.getInstanceFromApp().setUserNick(nicknameEdit.getText().toString());
		finish();
	}
	
	@Override
	public void onMsgFail(ApiRequest request, String msg) {
		super.onMsgFail(request, msg);
		ToastUtil.showToast(this, getString(R.string.save_userinfo_failed));
	}
	
	@Override
	public void onError(ApiRequest request, Throwable error) {
		super.onError(request, error);
	}
	
	@Override
	public void showProgressDialog() {
		// Any dialog still showing is cancelled before the new one replaces the field, so repeated
		// calls leave a single dialog on screen.
		dismissProgressDialog();
		progressDialog = null;
		progressDialog = new MessageDialog(this);
		progressDialog.setMessage(R.string.process_save);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	
	@Override
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent intent) {

		// A cancelled result skips every case, but super still receives every result.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 0:
				// Code 0 crops the URI carried in the returned intent. Code 1 crops faceImage.jpg
				// in the external storage root and requires storage to be mounted.
				Uri selectfile = intent.getData();
				cropImage(selectfile);
				break;
			case 1:
				if (AppUtils.isExternalStorageMounted()) {
					cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"faceImage.jpg")));
				} else {
					ToastUtil.showToast(this, getString(R.string.no_sdcard));
				}
				break;
			case 2:
				if (intent != null && intent.getExtras() != null) {
					showCroppedAvatar(intent);
					// Kept for a later saveAndUploadAvatar call; showCroppedAvatar has already put
					// it on screen.
					croppedBitmap = (Bitmap) intent.getExtras().getParcelable("data");
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_headicon);
		findViews();
		loadAvatar();
		initTitleBar();
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels pending nickname saves sent under this same tag by saveNickname.
		ApiManager.getService().cancelAll("HeadIconActivity");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the stored profile fields on every resume, in addition to the first read done
		// from findViews.
		refreshUserInfo();
	}
}
