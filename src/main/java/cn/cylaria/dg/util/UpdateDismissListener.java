package cn.cylaria.dg.util;

import android.content.DialogInterface;

import cn.cylaria.wgc.activity.MainActivity;

/**
 * Whenever the update dialog closes, a MainActivity host gets onPreInit; other hosts are left
 * alone.
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {
	final UpdateChecker owner;
	UpdateDismissListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if(owner.activity instanceof MainActivity) {
			((MainActivity)owner.activity).onPreInit();
		}
	}

}
