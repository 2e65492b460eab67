/*
 * Shows a three-image tutorial and a read-only field holding the authcode stored in
 * AppPreferences. When no authcode is stored, ensureLogin either logs in again through ServerApi
 * using the saved password or opens LogonActivity and closes. The LoginRequest response saves the
 * login, then fills the field from the new authcode, or closes with a toast if there is still
 * none. Any request error or exception closes the activity. Copy and launch clicks go to
 * WxCopyClickListener and WxLaunchClickListener.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.dg.api.javabeans.LoginRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordRequest;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.dg.util.BitmapUtils;
import cn.cylaria.dg.util.ToastUtil;

public class VerifyWXActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_wx);
		initViews();
		setTitleText(getString(R.string.verify_wx));
		bindListeners();
	}

	/** 教程第一步 */
	private ImageView topImage;
	/** 教程第二步 */
	private ImageView middleImage;
	/** 教程第三步 */
	private ImageView bottomImage;
	/** 微信公众号拷贝按钮 */
	private TextView wxLinkView;
	/** 微信公众号 */
	private EditText wxAccountInput;
	/** 去绑定微信按钮 */
	private Button actionButton;
	/** 微信成就积分 */
	private TextView scoreText;
	/** 微信成就积分 */
	private int wxScore;

	private void initViews() {
		topImage = (ImageView) findViewById(R.id.verify_wx_imageview_part1);
		middleImage = (ImageView) findViewById(R.id.verify_wx_imageview_part2);
		bottomImage = (ImageView) findViewById(R.id.verify_wx_imageview_part3);
		// The lower two images use the screen width minus 32dp. For example, a 1080 px wide screen
		// at density 3 gives 1080 - 96 = 984 px.
		int maxWidth = AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels
				- AppUtils.dpToPx(this, 32);
		// The top image spans the full screen width with a 480:180 aspect. A width of 1080 gives a
		// height of 1080*180/480 = 405 px.
		topImage.setImageBitmap(BitmapUtils.imageViewToBitmap(topImage, AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels,
				AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels * 180 / 480));
		// Integer division sets the heights. With maxWidth 984 the middle image is 984*448/433 =
		// 1018 px, and the bottom image is 984*407/433 = 924 px.
		middleImage.setImageBitmap(BitmapUtils.imageViewToBitmap(middleImage, maxWidth, maxWidth * 448 / 433));
		bottomImage.setImageBitmap(BitmapUtils.imageViewToBitmap(bottomImage, maxWidth, maxWidth * 407 / 433));
		// Making the top image focusable and requesting focus pulls the initial focus onto it.
		topImage.setFocusable(true);
		topImage.setFocusableInTouchMode(true);
		topImage.requestFocus();
		actionButton = (Button) findViewById(R.id.verify_wx_action);
		wxLinkView = (TextView) findViewById(R.id.wx_link_textview);
		wxAccountInput = (EditText) findViewById(R.id.wx_id_edittext);
		// With an empty authcode, the field stays blank until a LoginRequest response fills it.
		if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getAuthcode())) {
			wxAccountInput.setText(AppPreferences.getInstanceFromApp().getAuthcode());
		} else {
			ensureLogin();
		}
		// Making the field non-focusable means its text comes only from preferences, not from
		// typing.
		wxAccountInput.setFocusable(false);
		scoreText = (TextView) findViewById(R.id.verify_wx_score_tip_textview);
		// The wx_score extra defaults to 0, and 0 leaves the tip text as the layout defines it.
		wxScore = getIntent().getIntExtra("wx_score", 0);
		if (wxScore != 0) {
			scoreText.setText(getString(R.string.wx_score_tip, wxScore));
		}
	}
	
	private void ensureLogin() {
		// Whether a saved password exists decides the path. If it does, a silent saved login is
		// attempted, and an exception closes the screen. If not, the user is sent to log in.
		if(!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getNewPassword())) {
			try {
	            ServerApi.getInstance(this).loginSaved(this, true);
            } catch (Exception e) {
	            e.printStackTrace();
	            finish();
            }
		} else {
			openActivity(LogonActivity.class);
			finish();
		}
	}

	private void bindListeners() {
		wxLinkView.setOnClickListener(new WxCopyClickListener(this));
		actionButton.setOnClickListener(new WxLaunchClickListener(this));
	}

	@Override
	public void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		if (request instanceof ScoreRecordRequest) {
			DataArrayResponse mResponse = (DataArrayResponse) response;
			if (mResponse.getData() != null) {
				mResponse.getData().size();
			}
		} else if (request instanceof ScoreRecordMonthRequest) {
			DataResponse mResponse = (DataResponse) response;
			mResponse.getData();
		} else if (request instanceof LoginRequest) {
			DataResponse mResponse = (DataResponse) response;
			// A null response or null data leaves the screen unchanged.
			if(mResponse != null && mResponse.getData() != null) {
				AppPreferences.getInstanceFromApp().saveLogin((LoginData)mResponse.getData(), null);
				if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getAuthcode())) {
					// The field is refilled from the preferences just updated by saveLogin.
					wxAccountInput.setText(AppPreferences.getInstanceFromApp().getAuthcode());
				} else {
					ToastUtil.showToast(this, R.string.tip_no_wx_id_error);
					finish();
				}
			}
		}
	}

	@Override
	public void onError(ApiRequest request, String errorMsg) {
		super.onError(request, errorMsg);
		// Errors from every request, including the background login, close the screen.
		finish();
	}

	@Override
	public void onException(ApiRequest request, Throwable cause) {
		super.onException(request, cause);
		finish();
	}
}
