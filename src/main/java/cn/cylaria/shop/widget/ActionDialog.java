package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

/**
 * Dialog with a message and two buttons, confirm (btn_alert_confirm) and cancel
 * (btn_alert_cancel). Both go to one DialogClickListener, which tells them apart by the view.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	TextView messageView;
	TextView confirmButton;
	TextView cancelButton;
	private DialogClickListener listener;

	public ActionDialog(Context context) {
		super(context, R.style.ActionDialog);
		contentView = LayoutInflater.from(context).inflate(R.layout.widget_actiondialog_content, null);
		messageView = (TextView) contentView.findViewById(R.id.widget_actiondialog_message);
		confirmButton = (TextView) contentView.findViewById(R.id.btn_alert_confirm);
		cancelButton = (TextView) contentView.findViewById(R.id.btn_alert_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	/**
	 * iconRes, when not 0, is shown above the message.
	 */
	public void setup(String message, String confirmText, String cancelText, int iconRes) {
		messageView.setText(message);
		messageView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);
	}

	public void setListener(DialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks before setListener are dropped.
		if (listener != null) {
			listener.onButtonClick(v);
		}
	}
}
