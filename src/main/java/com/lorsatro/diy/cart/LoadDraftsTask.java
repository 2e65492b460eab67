/*
 * Loads the saved drafts off the UI thread and returns them to DraftFragment.onDraftsLoaded, with
 * a cancelable progress dialog in the meantime. onPreExecute shows the dialog, doInBackground
 * calls loadDrafts, and onPostExecute or onCancelled closes it. A cancelled task never calls the
 * fragment back.
 */
package com.lorsatro.diy.cart;

import android.os.AsyncTask;
import android.util.Log;

import com.lorsatro.diy.R;
import com.lorsatro.diy.components.widget.CancelableProgressDialog;
import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.order.DraftManager;

import java.util.ArrayList;

class LoadDraftsTask extends AsyncTask<Void, Void, ArrayList<Draft>> {
	private DraftFragment fragment;
	private CancelableProgressDialog progressDialog;
	
	public LoadDraftsTask(DraftFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Any exception is logged and becomes a null result, which the fragment receives instead of a
	 * list.
	 */
	protected ArrayList<Draft> loadDrafts(Void... params) {
		ArrayList<Draft> data = null;
		try {
			data = DraftManager.loadDrafts();
		} catch (Exception e) {
			Log.e("LoadDraftTask", e.toString(), e);
		}
		
		return data;
	}
	
	protected void onDraftsLoaded(ArrayList<Draft> drafts) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		fragment.onDraftsLoaded(drafts);
	}
	
	@Override
	protected ArrayList<Draft> doInBackground(Void... params) {
		return loadDrafts(params);
	}
	
	@Override
	protected void onCancelled() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(ArrayList<Draft> result) {
		onDraftsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		// Passing this lets the dialog cancel the task.
		progressDialog = new CancelableProgressDialog(fragment.getActivity(),
				fragment.getString(R.string.txt_loading_drafts), this, true);
		progressDialog.show();
	}
	
	
}
