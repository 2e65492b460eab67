/*
 * Reacts to upload broadcasts for CartFragment. An intent whose success extra is false and whose
 * status is UPLOADING only updates the loading dialog's progress. A success for order 999 opens
 * the confirm-order step once every selected cart has uploaded. A failure for order 999, another
 * order id or a null intent clears serviceBound and calls onUploadFailed.
 */
package com.lorsatro.diy.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cylaria.app.R;
import cn.cylaria.dg.service.UploadState;
import cn.cylaria.dg.service.UploadStatus;

class OrderStatusReceiver extends BroadcastReceiver {

	final CartFragment owner;

	OrderStatusReceiver(CartFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// Missing extras default to order id 0 and success true, so an intent without them
			// falls to the final else branch.
			final int orderId = intent.getIntExtra("orderId", 0);
			final boolean success = intent.getBooleanExtra("success", true);
			final UploadStatus status = (UploadStatus) intent
					.getSerializableExtra("status");
			if (!success && status.status == UploadState.UPLOADING) {
				owner.loadingDialog.setProgress(status.progress);
				// The selected cart count is passed as the total and successCount + 1 as the
				// current item; for 3 selected carts with successCount 1, it passes 3 and 2.
				owner.loadingDialog.setProgressDetail(owner.getSelectedCartNames().size(),
						status.successCount + 1, owner.getActivity());
			} else if (orderId == 999) {
				if (success) {
					// Nothing happens until successCount equals the number of selected carts;
					// earlier success broadcasts for order 999 are ignored.
					if (owner.getSelectedCartNames().size() == status.successCount) {
						owner.uploadSucceeded = true;
						owner.onUploadFailed();
						owner.statusText.setText(R.string.shopping_cart_price_updating);
						owner.openConfirmOrder(owner.getSelectedCartNames());
						if (owner.uploadIntent != null) {
							owner.getActivity().stopService(owner.uploadIntent);
						}
					}
				} else {
					owner.serviceBound = false;
					owner.onUploadFailed();
				}
			} else {
				owner.serviceBound = false;
				owner.onUploadFailed();
			}
		} else {
			owner.serviceBound = false;
			owner.onUploadFailed();
		}
	}
	
}
