/*
 * Runs CartManager.loadCarts off the main thread while a progress dialog is shown, then closes the
 * dialog and passes the list to CartFragment.onCartsLoaded.
 */
package com.lorsatro.diy.cart;

import android.os.AsyncTask;
import android.util.Log;

import cn.cylaria.app.R;

import com.lorsatro.diy.components.widget.CancelableProgressDialog;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.order.CartManager;

import java.util.ArrayList;

/**
 * Loads the saved carts and hands them to the fragment; on failure the fragment
 * receives null.
 */
class LoadCartTask extends AsyncTask<Void, Void, ArrayList<Cart>> {

	private CartFragment owner;
	private CancelableProgressDialog loadingDialog;

	public LoadCartTask(CartFragment fragment) {
		owner = fragment;
	}

	protected ArrayList<Cart> loadCarts(Void... params) {
		try {
			final ArrayList<Cart> carts = CartManager.loadCarts();
			final int size = carts.size();
			// Every loaded cart takes the fragment's current firstLoad value as its selection and
			// is marked for a price query, so a select-all state carries over to a reload.
			for (int i = 0; i < size; i++) {
				carts.get(i).setmIsSelected(owner.firstLoad);
				carts.get(i).setmIsQueryPrice(true);
			}
			return carts;
		} catch (final Exception e) {
			// Any failure, including a null list from CartManager, is logged and yields null.
			Log.e(LoadCartTask.class.getSimpleName(), e.toString(), e);
			return null;
		}
	}

	protected void onCartsLoaded(ArrayList<Cart> carts) {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		owner.onCartsLoaded(carts);
	}

	@Override
	protected ArrayList<Cart> doInBackground(Void... params) {
		return loadCarts(params);
	}

	/**
	 * After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the fragment receives
	 * nothing and only the dialog is closed.
	 */
	@Override
	protected void onCancelled() {
		// Release dialog resources
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(ArrayList<Cart> carts) {
		onCartsLoaded(carts);
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new CancelableProgressDialog(owner.getActivity(),
				owner.getString(R.string.dialog_progress_title), this, true);
		loadingDialog.show();
	}
}
