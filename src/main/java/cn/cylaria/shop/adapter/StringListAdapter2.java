/*
 * Shows a list of strings, one text row each. It uses the caller's list directly, so changes made
 * by either side show in the other.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;

import java.util.LinkedList;

public class StringListAdapter2 extends BaseAdapter {

	private Context context;
	
	private LinkedList<String> items;
	
	public StringListAdapter2(Context context, LinkedList<String> pLaw) {
		this.context = context;
		// The list is stored as given, without copying. A null list makes getCount throw.
		this.items = pLaw;
	}
	
	/**
	 * Empties the shared list, the caller's list as well, and does nothing when it is null. No
	 * change notification is sent.
	 */
	public void clear() {
		if(items != null) {
			items.removeAll(items);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		StringListHolder holder;
		
		if(view == null) {
			// Inflates from the adapter's own context, not from the parent's.
			view = LayoutInflater.from(context).inflate(R.layout.mlist_item, null);
			holder = new StringListHolder(this);
			holder.textView = (TextView) view.findViewById(R.id.textView);
			view.setTag(holder);
		} else {
			holder = (StringListHolder) view.getTag();
		}
		holder.textView.setText(items.get(position));
		
		return view;
	}

}
