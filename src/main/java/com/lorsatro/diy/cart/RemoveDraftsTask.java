/*
 * Deletes drafts by name off the UI thread behind a cancelable progress dialog, and reports
 * success or failure to DraftFragment.onDraftsRemoved. A cancelled task closes the dialog without
 * calling the fragment.
 */
package com.lorsatro.diy.cart;

import android.os.AsyncTask;
import android.util.Log;

import com.lorsatro.diy.R;
import com.lorsatro.diy.components.widget.CancelableProgressDialog;
import com.lorsatro.diy.order.DraftManager;

import java.util.ArrayList;

class RemoveDraftsTask extends AsyncTask<ArrayList<String>, Void, Boolean> {
	private DraftFragment fragment;
	private CancelableProgressDialog progressDialog;
	
	public RemoveDraftsTask(DraftFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only the first list in params is used. Names are removed in order, and the first exception
	 * stops the loop and returns false while earlier drafts stay deleted. For example, a failure
	 * on the second of three names leaves the first one removed.
	 */
	protected Boolean removeDrafts(ArrayList<String>... params) {
		try {
			for (String name : params[0]) {
				DraftManager.removeDraft(name);
			}
			
			return true;
		} catch (Exception e) {
			Log.e("RemoveDraftTask", e.toString(), e);
			return false;
		}
	}

	protected void onDraftsRemoved(Boolean result) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		fragment.onDraftsRemoved(result);
	}
	
	@Override
	protected Boolean doInBackground(ArrayList<String>... params) {
		return removeDrafts(params);
	}
	
	@Override
	protected void onCancelled() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onDraftsRemoved(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new CancelableProgressDialog(fragment.getActivity(),
				fragment.getString(R.string.txt_removing_drafts), this, true);
		progressDialog.show();
	}
}
