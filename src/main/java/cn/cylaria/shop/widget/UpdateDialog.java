/*
 * Shows a themed update prompt from dialog_update with OK and cancel buttons, a scrollable
 * description text and a version line. The single-Context constructor sends clicks on both buttons
 * and on the root view to this dialog, which forwards them to the UpdateDialogListener. The
 * listener tells the sources apart by the view and must dismiss the dialog itself.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.LatestClientData;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义对话框
 * 
 * 
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
	private UpdateDialogListener listener;
	private View rootView;
	
	
	List<String> messages = new ArrayList<String>();
	Button okButton;
	Button cancelButton;
	TextView contentView;
	TextView versionView;
	

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public UpdateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Only this constructor inflates the layout; the other two leave the buttons and text views
	 * null.
	 */
	public UpdateDialog(Context context) {
		super(context, R.style.dialog);

		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		// 初始化界面控件
		okButton = (Button) rootView.findViewById(R.id.dialog_ok);
		cancelButton = (Button) rootView.findViewById(R.id.dialog_cancel);
		contentView = (TextView) rootView.findViewById(R.id.dialog_show_content);
		versionView = (TextView) rootView.findViewById(R.id.dialog_version_number);
		

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Root-view clicks reach the listener too, so listeners see the root view as a third
		// possible source.
		rootView.setOnClickListener(this);
		// Lets a long update description scroll inside its text view.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		getWindow().setContentView(rootView);
	}
	
	/**
	 * data must be non-null; the version line is the localized prefix string followed directly by
	 * the version name.
	 */
	public void setUpdateInfo(LatestClientData data, String okText, String cancelText, int netType) {
		okButton.setText(okText);
		cancelButton.setText(cancelText);
		contentView.setText(data.getUpdesc_text());
		versionView.setText(getContext().getString(R.string.dialog_version_number) + data.getVersion_name());
	}

	public void setListener(UpdateDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onClicked(view);
		}
	}
}
