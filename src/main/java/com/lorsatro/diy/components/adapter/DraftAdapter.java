/*
 * Adapter that shows drafts as DraftItemView rows, giving each row the shared handler, the remove
 * flag and its draft.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.lorsatro.diy.components.widget.DraftItemView;
import com.lorsatro.diy.model.Draft;

public class DraftAdapter extends BaseListAdapter<Draft> {
	
	public DraftAdapter(Context con, Handler handler) {
		super(con, handler);
	}
	
	/**
	 * Applied on each getView, so rows pick up a new value when they are next bound.
	 */
	private boolean showRemove;
	
	public void setShowRemove(boolean showRemove) {
		this.showRemove = showRemove;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DraftItemView draftItemView = (DraftItemView) convertView;
		if (draftItemView == null) {
			draftItemView = new DraftItemView(context);
		}
		Draft draft = getItem(position);
		
		// If any of these calls throws, the exception is caught and the view is returned as it
		// stands.
		try {
			draftItemView.setHandler(handler);
			draftItemView.setShowRemove(showRemove);
			
			draftItemView.setDraft(draft);
		} catch (Exception e) {

		}
		return draftItemView;
	}
}
