/*
 * Three-option dialog with the ActionDialog style. The one-argument constructor inflates
 * widget_actiondialog2_content, wires all three TextViews to this dialog, and onClick hands the
 * tapped view to the ActionListener, so the caller can tell the options apart by id. The other
 * constructors only call Dialog's constructor and leave the content and the buttons unset.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

public class ActionDialog2 extends Dialog implements View.OnClickListener{
	private View contentView;
	TextView	firstButton;
	TextView	secondButton;
	TextView	thirdButton;
	private ActionListener listener;

	public ActionDialog2(Context context) {
		super(context, R.style.ActionDialog);
	
		contentView = LayoutInflater.from(context).inflate(R.layout.widget_actiondialog2_content, null);
		firstButton = (TextView) contentView.findViewById(R.id.widget_actiondialog2_first);
		secondButton = (TextView) contentView.findViewById(R.id.widget_actiondialog2_second);
		thirdButton = (TextView) contentView.findViewById(R.id.widget_actiondialog2_third);
		
		thirdButton.setOnClickListener(this);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	public ActionDialog2(Context context, int theme) {
		super(context, theme);
	}

	public ActionDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void setActionListener(ActionListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks made before setActionListener is called are dropped.
		if(listener != null){
			listener.onViewClick(v);
		}
	}
}
