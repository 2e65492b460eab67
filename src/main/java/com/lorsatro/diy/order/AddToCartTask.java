/*
 * Saves a product to the cart off the main thread while a loading dialog is shown. onPreExecute
 * shows the dialog and creates the progress listener, doInBackground hands product and bitmap to
 * CartManager.saveToCart, and onPostExecute closes the dialog and passes the Boolean result to the
 * callback. Cancelling only closes the dialog.
 */
package com.lorsatro.diy.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.LoadingDialog;

import com.lorsatro.diy.bitmap.BitmapLoader;
import com.lorsatro.diy.model.AbsProduct;
import com.lorsatro.diy.pcard.PhotoCard;

@SuppressWarnings("rawtypes")
public class AddToCartTask extends AsyncTask {

	private ProgressListener progressListener;
	private LoadingDialog progressDialog;
	private Context context;
	private AbsProduct product;
	private ResultCallback callback;
	private Bitmap bitmap;

	public AddToCartTask(Context context, AbsProduct product, Bitmap bitmap, ResultCallback callback) {
		this.context = context;
		this.product = product;
		this.callback = callback;
		this.bitmap = bitmap;
	}
	
	/**
	 * Leaves bitmap null; a PhotoCard builds its own in performAddToCart, and a PhoneShell gets
	 * one from saveToCart.
	 */
	public AddToCartTask(Context context, AbsProduct product, ResultCallback callback) {
		this.context = context;
		this.product = product;
		this.callback = callback;
	}

	private void showProgress() {
		progressDialog = new LoadingDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		if (product.getType().equals("3")) {
			progressDialog.setTitle(R.string.message_save_dx_shell);
		}
		progressDialog.show();

	}
	
	protected Boolean performAddToCart(Void... params) {
		Boolean result = false;
		try {
			if (product.getCategory().equals("PhotoCard")) {
				// Replaces any bitmap given to the constructor: a PhotoCard's cover is decoded
				// from its first quark's file.
				bitmap = BitmapLoader.loadBitmap(((PhotoCard)product).quarks.get(0).getFilePath(), 240);
			}
			result = CartManager.saveToCart(product, bitmap, progressListener);
		} catch (Exception e) {
			// Any exception leaves result false, so the callback still runs and reports failure.
			Log.e("AddToCartTask", e.toString(), e);
		}
		return result;
	}

	protected void notifyResult(Boolean result) {
		
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		
		if (callback != null) {
			callback.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return performAddToCart();
	}

	@Override
	protected void onCancelled() {
	
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		
		notifyResult((Boolean)result);
	}

	@Override
	protected void onPreExecute() {
		
		showProgress();
		progressListener = new ProgressBridge(this);
	}

}
