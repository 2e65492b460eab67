/*
 * Deletes carts by name through CartManager in the background. A deleting dialog is shown from
 * onPreExecute until the result reaches CartFragment.onCartsRemoved. Cancelling the task closes
 * the dialog and, under AsyncTask rules, skips onPostExecute, so the fragment gets no result.
 */
package com.lorsatro.diy.cart;

import android.os.AsyncTask;
import android.util.Log;

import cn.cylaria.app.R;

import com.lorsatro.diy.components.widget.CancelableProgressDialog;
import com.lorsatro.diy.order.CartManager;

import java.util.ArrayList;

class RemoveCartTask extends AsyncTask<ArrayList<String>, Void, Boolean> {

	private CartFragment owner;
	private CancelableProgressDialog loadingDialog;

	public RemoveCartTask(CartFragment fragment) {
		owner = fragment;
	}

	protected Boolean removeCarts(ArrayList<String>... cartNames) {
		Boolean deleted = false;
		try {
			// Only the first list passed to execute is used; any further arguments are ignored.
			final ArrayList<String> doomedNames = (ArrayList<String>) cartNames[0];
			for (String name : doomedNames) {
				CartManager.removeCart(name);
			}
			deleted = true;
			return deleted;
		} catch (final Exception e) {
			// A failure stops at the failing name, so carts removed before it stay removed while
			// the result is false.
			Log.d(RemoveCartTask.class.getSimpleName(), e.toString(), e);
			return deleted;
		}
	}

	protected void onCartsRemoved(Boolean removed) {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		// onCartsRemoved receives the result even when it is false.
		owner.onCartsRemoved(removed);
	}

	@Override
	protected Boolean doInBackground(ArrayList<String>... cartNames) {
		return removeCarts(cartNames);
	}

	@Override
	protected void onCancelled() {
		// Release dialog resources
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean removed) {
		onCartsRemoved(removed);
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new CancelableProgressDialog(owner.getActivity(),
				owner.getString(R.string.dialog_progress_deleting), this, true);
		loadingDialog.show();
	}
	
}
