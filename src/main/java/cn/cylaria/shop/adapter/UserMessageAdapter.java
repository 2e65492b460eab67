/*
 * Binds user messages to MessageItemView rows, passing each one the shared handler and the current
 * remove-button setting.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.javabeans.UserMessageResponse;
import cn.cylaria.shop.widget.MessageItemView;

import com.lorsatro.diy.components.adapter.BaseListAdapter;

public class UserMessageAdapter extends BaseListAdapter<UserMessageResponse> {
	private boolean showRemove;

	public UserMessageAdapter(Context context, Handler callback) {
		super(context, callback);
	}

	/**
	 * Takes effect only as rows are next bound; this method triggers no redraw itself.
	 */
	public void setShowRemove(boolean showRemove) {
		this.showRemove = showRemove;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		final UserMessageResponse item = getItem(pos);
		// Recycled views are cast to MessageItemView, which holds because getView returns only
		// that type; context and handler come from BaseListAdapter.
		MessageItemView itemView = (MessageItemView) convertView;
		if (itemView == null) {
			itemView = new MessageItemView(context);
		}

		itemView.setHandler(handler);
		itemView.setShowRemove(showRemove);
		itemView.setMessage(item);
		return itemView;
	}
}
