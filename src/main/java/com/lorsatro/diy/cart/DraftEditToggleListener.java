/*
 * Switches DraftFragment between browsing and edit mode when there is at least one draft; with no
 * drafts a click does nothing. Entering edit mode swaps the labels and shows the remove controls.
 * Leaving it commits the edit by passing selectedNames to deleteDrafts.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.app.R;

class DraftEditToggleListener implements View.OnClickListener {

	final DraftFragment owner;

	DraftEditToggleListener(DraftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (!owner.drafts.isEmpty()) {
			if (owner.editMode) {
				owner.editLabel.setVisibility(View.GONE);
				owner.toggleIcon.setVisibility(View.VISIBLE);
				owner.actionLabel.setText(R.string.shopping_cart_total_price_label);
				owner.summaryLabel.setText(R.string.shopping_cart_item_amount_count);
				owner.editMode = false;
				owner.adapter.setShowRemove(owner.editMode);
				// deleteDrafts starts no task when selectedNames is empty, so leaving edit mode
				// without any picks deletes nothing.
				owner.deleteDrafts(owner.selectedNames);
			} else {
				owner.editLabel.setVisibility(View.VISIBLE);
				owner.toggleIcon.setVisibility(View.GONE);
				owner.actionLabel.setText(R.string.shopping_cart_total_price_label_1);
				owner.summaryLabel.setText(R.string.shopping_cart_item_amount_count_bulk);
				owner.editMode = true;
				owner.adapter.setShowRemove(owner.editMode);
			}
			owner.adapter.notifyDataSetChanged();
		}
	}
	
}
