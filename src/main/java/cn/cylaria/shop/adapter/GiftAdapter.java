/*
 * Lists gifts as rows of name and value text, reusing inflated rows through a GiftViewHolder kept
 * in the view tag.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.Gift;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

	private List<Gift> gifts;
	private Context context;

	public GiftAdapter(Context context, List<Gift> gifts) {
		this.context = context;
		// The list is kept by reference, so changes the caller makes show up after the adapter is
		// notified.
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		// Lookups happen only on first inflation; reused rows read the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_gift, null);
			holder = new GiftViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gift_name);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.gift_value);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		holder.nameView.setText(gifts.get(position).getName());
		holder.valueView.setText(gifts.get(position).getValue());

		return convertView;
	}

}
