/*
 * Builds a themed input dialog from dialog_input with a title, confirm and cancel buttons, three
 * text fields and a checkbox. The single-Context constructor wires both buttons and the checkbox
 * back to this dialog, which forwards each event to the InputDialogListener from setInputListener,
 * if one is set. Callers configure it with setTexts, setHintMode and updateCheckBox, then read
 * input through the EditText getters.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;

/**
 * 自定义对话框
 * 
 * 
 */
public class InputDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private InputDialogListener inputListener;
	private View rootView;
	TextView titleView;
	Button confirmButton;
	Button cancelButton;
	LinearLayout extraLayout;
	EditText firstEdit;
	EditText secondEdit;
	EditText thirdEdit;
	CheckBox checkBox;

	public InputDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public InputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor inflates dialog_input and binds the controls; the other two leave
	 * every view field null, so the setters and getters here rely on this one.
	 */
	public InputDialog(Context context) {
		super(context, R.style.dialog);

		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
		// 初始化界面控件
		titleView = (TextView) rootView.findViewById(R.id.dialog_title);
		confirmButton = (Button) rootView.findViewById(R.id.btn_exchange);
		cancelButton = (Button) rootView.findViewById(R.id.dialog_input_cancel);
		extraLayout = (LinearLayout) rootView.findViewById(R.id.confirm_address_extra);
		firstEdit = (EditText) rootView.findViewById(R.id.confirm_address_1);
		secondEdit = (EditText) rootView.findViewById(R.id.confirm_address_2);
		thirdEdit = (EditText) rootView.findViewById(R.id.confirm_address_3);
		checkBox = (CheckBox) rootView.findViewById(R.id.confirm_address_checkbox);

		checkBox.setOnCheckedChangeListener(this);
		// 绑定事件
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		getWindow().setContentView(rootView);
	}

	public void hideCancelButton() {
		cancelButton.setVisibility(View.GONE);
	}
	
	public void setInputListener(InputDialogListener listener) {
		inputListener = listener;
	}
	
	public void setCancelText(String text) {
		cancelButton.setText(text);
	}
	
	/**
	 * extraEditBox toggles the whole extra block at once, independently of the per-field
	 * visibility changes made by setHintMode.
	 */
	public void setTexts(String title, String confirmText, boolean extraEditBox) {
		titleView.setText(title);
		confirmButton.setText(confirmText);
		if (extraEditBox) extraLayout.setVisibility(View.VISIBLE);
		else {
			extraLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Leaves only the second field visible and swaps its hint; the first and third fields stay
	 * hidden until a caller shows them again.
	 */
	public void setHintMode(boolean showSend) {
		thirdEdit.setVisibility(View.GONE);
		firstEdit.setVisibility(View.GONE);
		if (showSend) secondEdit.setHint(R.string.contac_dialog_send_tip);
		else secondEdit.setHint(R.string.hint_edittext);
	}

	public EditText getFirstEdit() {
		return firstEdit;
	}

	public EditText getThirdEdit() {
		return thirdEdit;
	}
	
	public EditText getSecondEdit() {
		return secondEdit;
	}
	
	/**
	 * The checkbox is ticked in debug mode and unticked otherwise; a change of state fires
	 * onCheckedChanged, so a listener set beforehand is notified.
	 */
	public void updateCheckBox() {
		checkBox.setVisibility(View.VISIBLE);
		if (AppPreferences.getInstanceFromApp().isDebug()) checkBox.setChecked(true);
		else checkBox.setChecked(false);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (inputListener != null) inputListener.onCheckChanged(isChecked);
	}

	/**
	 * Confirm and cancel both arrive here and the dialog never dismisses itself; the listener
	 * tells the buttons apart by the passed view and handles closing.
	 */
	@Override
	public void onClick(View view) {
		if (inputListener != null) inputListener.onButtonClick(view);
	}
}
