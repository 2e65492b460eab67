package cn.cylaria.dg.util;

import android.view.View;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.SystemSettingActivity;
import cn.cylaria.shop.widget.UpdateDialog;
import cn.cylaria.shop.widget.UpdateDialogListener;

import java.io.File;

/**
 * Handles the update dialog's buttons. The dialog is dismissed first, and only the OK button acts:
 * it installs the downloaded APK when that APK's version matches the latest one, and otherwise
 * starts the download. On the OK path, a SystemSettingActivity host is then finished.
 */
class UpdateClickHandler implements UpdateDialogListener {
	final UpdateChecker owner;
	private final UpdateDialog dialog;
	UpdateClickHandler(UpdateChecker owner, UpdateDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClicked(View view) {
		dialog.dismiss();
		switch (view.getId()) {
		case R.id.dialog_ok:
			if (AppUtils.getDownloadedApkVersion(owner.context) == AppPreferences
					.getInstanceFromApp().getLatestClientData()
					.getVersion_code()) {
				owner.installApk(new File(owner.context.getFilesDir() + "/wgc.apk"), owner.context);
			} else {
				// Checked here as well, so a missing URL shows the no-URL message instead of the
				// generic failure toast from downloadUpdate.
				if (owner.downloadUrl != null) {
					owner.downloadUpdate();
				} else {
					// string resource shown when no download URL is known
					ToastUtil
							.showToast(owner.context, owner.context
									.getString(R.string.update_no_download_url));
				}
			}
			if(owner.activity instanceof SystemSettingActivity) {
				owner.activity.finish();
			}
			break;
		}
	}

}
