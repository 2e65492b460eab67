/*
 * List adapter that shows category names, one TextView per row, with rows recycled through
 * CategoryViewHolder.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.CatesData;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表适配器
 * 
 */
public class CategoryAdapter extends BaseAdapter {

	private ArrayList<CatesData> categories = new ArrayList<CatesData>();
	private LayoutInflater inflater;
	private Context context;

	public CategoryAdapter(Context context, List<CatesData> categories) {
		// Copies the given categories into the adapter's own list, so later changes to the
		// caller's list do not reach it; a null list throws here.
		this.categories.addAll(categories);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers that need a category must keep their own
		// list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_category, null);
			holder = new CategoryViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}

		else {
			// A recycled row already carries its holder as its tag, set when it was first
			// inflated.
			holder = (CategoryViewHolder) convertView.getTag();
		}

		holder.nameView.setText(categories.get(position).getCname());
		return convertView;
	}

}
