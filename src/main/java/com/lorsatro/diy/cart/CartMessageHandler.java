/*
 * Handles a draft fragment's handler messages. Message 100 carries a draft name: that draft is
 * removed from the visible drafts, its name is added to selectedNames, and the adapter is
 * refreshed. Message 200 carries a Draft, which is opened for editing. Returning false lets the
 * Handler run its own handleMessage too.
 */
package com.lorsatro.diy.cart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorsatro.diy.cache.ProductCache;
import com.lorsatro.diy.model.AbsProduct;
import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.phone.CustomizedCase;

class CartMessageHandler implements Handler.Callback {
	final DraftFragment fragment;

	CartMessageHandler(DraftFragment fragment) {
		this.fragment = fragment;
	}

	private void openDraft(Draft draft) {
		if (draft.mProduct != null) {
			Intent i = null;

			AbsProduct product = draft.mProduct;
			String category = product.getCategory();
			// Only the "PhoneShell" category leads to an activity; for any other category nothing
			// starts. The product is cached first, and request code 100 brings the result to the
			// fragment's onActivityResult.
			if (category.equals("PhoneShell")) {
				i = new Intent(fragment.getActivity(), CustomizedCase.class);
				ProductCache c = ProductCache.getCache(fragment.getActivity());
				c.add(product);
			}
			if (i != null) {
				fragment.startActivityForResult(i, 100);
			}
		}
	}

	private void markDraftUploaded(String draftName) {
		int size = fragment.visibleDrafts.size();
		for (int i = 0; i < size; i++) {
			Draft draft = fragment.visibleDrafts.get(i);
			if (draft.mDraftName.equals(draftName)) {
				fragment.visibleDrafts.remove(i);
				fragment.selectedNames.add(draftName);
				break;
			}
		}
		
		fragment.adapter.setItems(fragment.visibleDrafts);
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 100: {
			Object obj = msg.obj;
			if (obj != null) {
				markDraftUploaded((String) obj);
			}
			break;
		}

		case 200: {
			Object obj = msg.obj;
			if (obj != null) {
				openDraft((Draft) obj);
			}
			break;
		}
		}

		return false;
	}

}
