/*
 * Lays out a flat list of strings two per row, left then right.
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

/**
 * 两列列表适配器
 * 
 */
public class TwoColumnAdapter extends BaseAdapter {

	private List<String> items;
	private Context context;

	public TwoColumnAdapter(List<String> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {

		// Rounds up: 5 strings give 5/2 + 5%2 = 3 rows, 4 give 2, and an empty list gives 0.
		return items.size() / 2 + items.size() % 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TwoColumnViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recommend_reason, null);

			holder = new TwoColumnViewHolder(this);
			holder.leftView = (TextView) convertView.findViewById(R.id.reason1);
			holder.rightView = (TextView) convertView
					.findViewById(R.id.reason2);

			convertView.setTag(holder);
		}

		else {
			holder = (TwoColumnViewHolder) convertView.getTag();
		}

		// Row p shows item 2p on the left and, if present, item 2p+1 on the right.
		holder.leftView.setText(items.get(position * 2));
		// The right cell is filled only when the list reaches index 2p+1. With 5 strings, row 2
		// shows item 4 on the left and blanks the right, so a recycled row loses its old text.
		if (items.size() >= position * 2 + 2) {
			holder.rightView.setText(items.get(position * 2 + 1));
		} else {
			holder.rightView.setText("");
		}
		return convertView;
	}

}
