/*
 * Builds its content view once in the constructor and keeps the four info views in package fields.
 * setInfo fills them and loads the icon through ImageLoader's shared instance. A download click
 * goes to the listener set with setListener, and the dialog does not dismiss itself.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows an app's icon, name, description and score with a download button that goes to the
 * AppInfoDialogCallback.
 */
public class AppInfoDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	ImageView iconView;
	TextView nameView;
	TextView descView;
	TextView scoreView;
	private AppInfoDialogCallback listener;

	public AppInfoDialog(Context context) {
		super(context, R.style.ActionDialog);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_app_info, null);
		iconView = (ImageView) contentView.findViewById(R.id.app_info_icon);
		nameView = (TextView) contentView.findViewById(R.id.app_info_name);
		descView = (TextView) contentView.findViewById(R.id.app_info_desc);
		scoreView = (TextView) contentView.findViewById(R.id.app_info_score);
		// Only the download button is wired; the icon and text views take no clicks.
		contentView.findViewById(R.id.app_info_download).setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	/**
	 * An empty icon URL leaves the icon view as the layout has it.
	 */
	public void setInfo(String name, String desc, String score, String iconUrl) {
		nameView.setText(name);
		descView.setText(desc);
		scoreView.setText(score);
		// A null or empty URL skips loading, so a reused dialog keeps the icon it showed before.
		if (!TextUtils.isEmpty(iconUrl)) {
			ImageLoader.getInstance().displayImage(iconUrl, iconView);
		}
	}

	public void setListener(AppInfoDialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a download click does nothing.
		if (listener != null) {
			listener.onButtonClick(v);
		}
	}
}
