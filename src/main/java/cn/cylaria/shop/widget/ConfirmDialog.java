package cn.cylaria.shop.widget;

import android.content.Context;
import android.view.View;

/**
 * ActionDialog set up from a title with cancel and confirm texts, reporting to a
 * DialogClickListener2.
 */
public class ConfirmDialog extends ActionDialog {
	private DialogClickListener2 confirmListener;

	public ConfirmDialog(Context context) {
		super(context);
	}

	public void setTexts(String title, String cancelText, String confirmText) {
		setup(title, confirmText, cancelText, 0);
	}

	public void setConfirmListener(DialogClickListener2 listener) {
		confirmListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (confirmListener != null) {
			confirmListener.onButtonClick(v);
		}
	}
}
