/*
 * Leaves draft edit mode without deleting anything. It restores the normal header labels, forgets
 * the names picked for removal and rebuilds visibleDrafts from the full drafts list, so drafts
 * hidden while editing show again.
 */
package com.lorsatro.diy.cart;

import android.view.View;

import cn.cylaria.app.R;

import com.lorsatro.diy.model.Draft;

class DraftCancelListener implements View.OnClickListener {

	final DraftFragment owner;

	DraftCancelListener(DraftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.editLabel.setVisibility(View.GONE);
		owner.toggleIcon.setVisibility(View.VISIBLE);
		owner.actionLabel.setText(R.string.shopping_cart_total_price_label);
		owner.summaryLabel.setText(R.string.shopping_cart_item_amount_count);
		owner.editMode = false;
		owner.selectedNames.clear();
		owner.visibleDrafts.clear();
		for (Draft draft : owner.drafts) {
			owner.visibleDrafts.add(draft);
		}
		owner.adapter.setShowRemove(owner.editMode);
		owner.adapter.setItems(owner.visibleDrafts);
		owner.adapter.notifyDataSetChanged();
	}
	
}
