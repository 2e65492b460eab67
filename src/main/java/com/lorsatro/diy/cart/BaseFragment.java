/*
 * Base fragment that dismisses every still-showing dialog kept in dialogs when its view is
 * destroyed. It passes the subclass's simple class name to b.a on resume and to b.b on pause.
 */
package com.lorsatro.diy.cart;

import android.app.Dialog;
import android.app.Fragment;
import android.util.SparseArray;

import com.h.a.b;

public abstract class BaseFragment extends Fragment {
	protected SparseArray<Dialog> dialogs;

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (dialogs != null) {
			int size = dialogs.size();
			for (int i = 0; i < size; i++) {
				Dialog dialog = dialogs.valueAt(i);
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			// Nulled so a second onDestroyView does nothing; a subclass must create a new array
			// before it stores dialogs again.
			dialogs = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		b.b(this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		b.a(this.getClass().getSimpleName());
	}
}
