/*
 * Inflates the offer layout once and keeps the title, the subtitle and both buttons in package
 * fields; setTexts fills all four texts in one call. Both button clicks go to one listener. The
 * dialog neither dismisses itself nor acts on a click, so the listener must tell the buttons apart
 * by the clicked view.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

/**
 * Offers a choice between downloading now (login_choice_then_download_button) and logging in first
 * (login_choice_then_login_button); both buttons go to one OfferDialogListener.
 */
public class OfferDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	TextView titleView;
	TextView subTitleView;
	TextView downloadButton;
	TextView loginButton;
	private OfferDialogListener listener;

	public OfferDialog(Context context) {
		super(context, R.style.ActionDialog);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_offer, null);
		titleView = (TextView) contentView.findViewById(R.id.offer_dialog_title);
		subTitleView = (TextView) contentView.findViewById(R.id.offer_dialog_sub_title);
		downloadButton = (TextView) contentView.findViewById(R.id.login_choice_then_download_button);
		loginButton = (TextView) contentView.findViewById(R.id.login_choice_then_login_button);
		// Both buttons use this dialog as their click listener, so onClick receives the clicked
		// button as v.
		downloadButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	public void setTexts(String title, String subTitle, String downloadText, String loginText) {
		titleView.setText(title);
		subTitleView.setText(subTitle);
		downloadButton.setText(downloadText);
		loginButton.setText(loginText);
	}

	public void setListener(OfferDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks made before setListener are dropped.
		if (listener != null) {
			listener.onButtonClick(v);
		}
	}
}
