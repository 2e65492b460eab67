/*
 * Shows a prize passed in through intent extras and handles the steps to claim it. onCreate builds
 * the image options, looks up the views, fills them from the extras and attaches the
 * confirm-button listener. showPrizeDialog, showConfirmDialog, showContactDialog and submitInfo
 * are package-visible, and the listener classes are constructed with this activity.
 * showContactDialog prefills stored profile values according to contactType. submitInfo sends
 * drawLottery under the tag "MAIN_TG". A success reply shows the success layout and lowers the
 * stored total score by prizeScore. A text reply shows the error layout with that text.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.shop.widget.ConfirmDialog;
import cn.cylaria.shop.widget.InputDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PrizeDetailInfoActivity  extends BaseActivity{
	private TextView titleText;
	private TextView valueText;
	private TextView scoreHint;
	private TextView scoreText;
	private TextView errorText; //错误文字提示
	private TextView successText; //success 成功文字提示
	private ImageView prizePic; //奖品图片
	private Button confirmButton; //提交按钮
	ConfirmDialog dialog;
	InputDialog waitDialog;
	private LinearLayout loadingLayout; //加载布局
	private LinearLayout successLayout; //success 成功
	private LinearLayout errorLayout; //error失败布局
	RelativeLayout resultLayout;
	private String prizeTitle;
	private String prizePicUrl; //奖品图片地址
	private int prizeValue;
	/**
	 * Subtracted from the stored total score after a successful reply; 0 when the extra is
	 * missing.
	 */
	int prizeScore;
	/**
	 * Values 1, 2 and 3 choose which profile fields showContactDialog prefills. Any other value
	 * makes onActivityResult show a failure toast instead.
	 */
	int contactType; //联系方式类型
	InputDialog contactDialog;
	DisplayImageOptions displayOptions;
	String prizeId; //奖品Id
	protected ImageLoader imageLoader;
	
	{
		// This instance initializer runs at construction, so imageLoader is ready before onCreate
		// loads the picture.
		this.imageLoader = ImageLoader.getInstance();
	}

	final void submitInfo(String prize_id, String str1, String str2, String str3, String str4) {
		// The four strings are passed through unchanged, and the reply comes back to this
		// activity's onSuccess, onText or onFailure.
		ServerApi.getInstance(this).drawLottery(prize_id, str1, str2, str3, str4, this, "MAIN_TG");
	}

	private void showLoading(boolean addJuan) {
		// A new dialog is built on every call. When addJuan is false the cancel button is hidden,
		// and the same flag goes to PrizeConfirmListener.
		waitDialog = new InputDialog(this);
		if (!addJuan) {
			waitDialog.hideCancelButton();
		}
		waitDialog.setTexts(getString(R.string.prize_detail_title), getString(R.string.info_phone_submit), false);
		waitDialog.setCanceledOnTouchOutside(true);
		waitDialog.show();
		waitDialog.setInputListener(new PrizeConfirmListener(this, addJuan));
	}

	private void initViews() {
		super.setTitleText(getString(R.string.title_mine_address));
		errorLayout = (LinearLayout) findViewById(R.id.error_prize);
		successLayout = (LinearLayout) findViewById(R.id.success_prize);
		resultLayout = (RelativeLayout) findViewById(R.id.result_prize);
		scoreHint = (TextView) findViewById(R.id.score_hint);
		titleText = (TextView) findViewById(R.id.goods_title);
		valueText = (TextView) findViewById(R.id.total_score);
		scoreText = (TextView) findViewById(R.id.goods_score);
		errorText = (TextView) findViewById(R.id.error_text);
		prizePic = (ImageView) findViewById(R.id.pic);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		successText = (TextView) findViewById(R.id.success_text);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
	}

	/**
	 * Must run after initViews, because it writes into the views that initViews looks up.
	 */
	private void loadIntentData() {
		prizeTitle = getIntent().getStringExtra("prize_title");
		prizePicUrl = getIntent().getStringExtra("prize_pic_url");
		prizeId = getIntent().getStringExtra("prize_id");
		prizeValue = getIntent().getIntExtra("prize_value", 0);
		prizeScore = getIntent().getIntExtra("prize_score", 0);
		contactType = getIntent().getIntExtra("prize_contact", 0);
		// Missing extras leave the title null and the value, score and contact type at 0.
		titleText.setText(prizeTitle);
		valueText.setText(getString(R.string.msg_prize_score_label, new Object[] { Integer.valueOf(prizeValue) }));
		scoreText.setText(getString(R.string.msg_prize_score_label_use, new Object[] { Integer.valueOf(prizeScore) }));
		scoreHint.setText(getString(R.string.msg_prize_enough_hint, new Object[] { Integer.valueOf(prizeScore) }));
		if (!TextUtils.isEmpty(prizePicUrl))
			this.imageLoader.displayImage(prizePicUrl, this.prizePic, this.displayOptions);
	}

	private void bindListeners() {
		this.confirmButton.setOnClickListener(new PrizeBuyClickListener(this));
	}

	final void showPrizeDialog() {
		// A checkin value of 0 keeps the cancel button; any other value hides it.
		if (AppPreferences.getInstanceFromApp().getCheckin() == 0)
			showLoading(true);
		else
			showLoading(false);
	}

	final void showConfirmDialog() {
		this.dialog = new ConfirmDialog(this);
		this.dialog.setTexts(getString(R.string.msg_prize_detail_notice_title), getString(R.string.msg_prize_cancel), getString(R.string.confirm_prize_buy));
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
		this.dialog.setConfirmListener(new PrizeDialogClickListener(this));
	}

	final void showContactDialog() {
		contactDialog = new InputDialog(this);
		contactDialog.setTexts(getString(R.string.msg_prize_dialog_title), getString(R.string.title_mine_address), true);
		// Type 1 prefills name, phone and address into the three fields. Type 2 turns hint mode on
		// and puts the getQq value into the second field. Type 3 turns hint mode off and prefills
		// the phone. Each field is filled only when its stored value is not empty.
		if (contactType == 1) {
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getUserName2())) {
				contactDialog.getFirstEdit().setText(AppPreferences.getInstanceFromApp().getUserName2());
			}
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getProfilePhone())) {
				contactDialog.getSecondEdit().setText(AppPreferences.getInstanceFromApp().getProfilePhone());
			}
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getAddress()))
				contactDialog.getThirdEdit().setText(AppPreferences.getInstanceFromApp().getAddress());
		} else if (contactType == 2) {
			contactDialog.setHintMode(true);
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getQq())) {
				contactDialog.getSecondEdit().setText(AppPreferences.getInstanceFromApp().getQq());
			}
		} else if (contactType == 3) {
			contactDialog.setHintMode(false);
			if (!TextUtils.isEmpty(AppPreferences.getInstanceFromApp().getProfilePhone())) {
				contactDialog.getSecondEdit().setText(AppPreferences.getInstanceFromApp().getProfilePhone());
			}
		}
		contactDialog.setCancelText(getString(R.string.title_mine_address));
		contactDialog.setCanceledOnTouchOutside(true);
		contactDialog.show();
		// The submit listener is attached after show, on the dialog just created.
		contactDialog.setInputListener(new PrizeAddressSubmitListener(this));
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		// Any success reply on this screen, whatever the request, dismisses the contact dialog and
		// switches to the success layout. The stored total is kept as text: it is parsed, reduced
		// by prizeScore and written back, so "500" with a score of 120 becomes "380", and a total
		// that is not a number makes parseInt throw.
		this.contactDialog.dismiss();
		this.resultLayout.setVisibility(View.GONE);//隐藏
		this.successLayout.setVisibility(View.VISIBLE);//显示
		this.successText.setText(getString(R.string.msg_prize_detail_success));
		this.confirmButton.setText(getString(R.string.msg_prize_detail_complete));
		//更新积分
		AppPreferences.getInstanceFromApp().setTotalScore(String.valueOf(Integer.parseInt(AppPreferences.getInstanceFromApp().getTotalScore()) - this.prizeScore));
	}

	@Override
	public void onText(ApiRequest request, String responseText) {
		super.onText(request, responseText);
		// Every other layout is hidden so that only the error layout shows, with the server text
		// as its message, and the button text changes to the retry string.
		this.resultLayout.setVisibility(View.GONE);
		this.successLayout.setVisibility(View.GONE);
		this.loadingLayout.setVisibility(View.GONE);
		this.errorLayout.setVisibility(View.VISIBLE);
		this.errorText.setText(responseText);
		this.confirmButton.setText(getString(R.string.msg_prize_submit_try));
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with result code -1 is handled. A contact type of 1, 2 or 3 opens
		// the contact dialog; any other shows a failure toast.
		if (resultCode == -1 && requestCode == 1) {
			if ((this.contactType == 1) || (this.contactType == 2) || (this.contactType == 3))
				showContactDialog();
			else
				ToastUtil.showToast(this, getString(R.string.msg_prize_score_fail));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prizedetail_notice);
		AppPreferences.getInstanceFromApp().addActivity(this);
		// Built before loadIntentData, which passes displayOptions to the image loader for the
		// prize picture.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageOnLoading(R.drawable.seckill_pic_def).showImageForEmptyUri(R.drawable.seckill_pic_def).showImageOnFail(R.drawable.seckill_pic_def).cacheInMemory(true).cacheOnDisk(true);
		this.displayOptions = options.build();
		// The order matters: views are looked up first, then filled from the intent, then the
		// button listener is attached.
		initViews();
		loadIntentData();
		bindListeners();
	}
}
