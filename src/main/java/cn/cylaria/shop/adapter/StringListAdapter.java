/*
 * Shows a list of strings, one per row in a single TextView, caching that view in a
 * StringViewHolder stored in the row tag.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private List<String> labels;
	private Context context;

	public StringListAdapter(Context context, List<String> labels) {
		this.context = context;
		// Kept by reference, so caller edits appear after the adapter is notified; getCount and
		// getItem read it directly.
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are always 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final StringViewHolder itemHolder;
		// Inflating with a null root means the layout_ attributes on the row's root are not
		// applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_string_list, null);
			itemHolder = new StringViewHolder(this);
			itemHolder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (StringViewHolder) convertView.getTag();
		}

		itemHolder.nameView.setText(labels.get(position));
		return convertView;
	}

}
