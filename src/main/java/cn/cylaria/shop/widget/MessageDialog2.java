/*
 * Shows a themed message dialog inflated from dialog_message2 with a title view and one clickable
 * action text. Clicks on that action go to the MessageDialogListener given to setListener; the
 * dialog does not dismiss itself.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cylaria.app.R;

/**
 * 自定义对话框
 *
 *
 */
public class MessageDialog2 extends Dialog implements View.OnClickListener {

	private MessageDialogListener listener;

	private View rootView;

	TextView titleView;
	TextView actionView;

	public MessageDialog2(Context context, int theme) {
		super(context, theme);
	}

    public MessageDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
	
    /**
     * Only this constructor inflates the layout; the other two leave the views unassigned.
     */
    public MessageDialog2(Context context) {
        super(context, R.style.dialog);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_message2, null);
        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        actionView = (TextView) rootView.findViewById(R.id.tv_commit);

        actionView.setOnClickListener(this);
        getWindow().setContentView(rootView);
    }

	public void setListener(MessageDialogListener l) {
		this.listener = l;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is ignored.
		if (listener != null) {
			listener.onClicked(v);
		}
	}
}
