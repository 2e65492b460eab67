/*
 * Lists Weibo accounts with a name, checkbox and round icon, reading each row from a WeiboListData
 * list shared with the caller; rows are recycled through WeiboViewHolder.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.WeiboListData;
import cn.cylaria.shop.widget.RoundImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WeiboAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	ArrayList<WeiboListData> items;
	private Context context;
	DisplayImageOptions displayOptions;

	public WeiboAdapter(Context context, ArrayList<WeiboListData> items) {
		this.items = items;
		this.context = context;
		// Caches icons in memory and on disk; no loading, empty or failure images are set.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself rather than the WeiboListData.
		return position;
	}

	@Override
	public long getItemId(int id) {

		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiboViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_friend_weibo, null);
			holder = new WeiboViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbtn);
			holder.iconView = (RoundImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		}

		else {
			holder = (WeiboViewHolder) convertView.getTag();
		}

		holder.nameView.setText(items.get(position).getWeiboName());
		holder.checkBox.setChecked(items.get(position).getIsChecked());
		// Attached after setChecked, so binding a fresh row does not fire it; the listener only
		// recolours the name and leaves the item's checked flag untouched.
		holder.checkBox.setOnCheckedChangeListener(new WeiboCheckedListener(this, holder));
		
		if (!TextUtils.isEmpty(items.get(position).getWeiboIcon())) {
			imageLoader.displayImage(items.get(position).getWeiboIcon(), holder.iconView, displayOptions);
		} else {
			// An empty icon URL still goes to the loader as null, which cancels any pending
			// request for this recycled view and clears it.
			imageLoader.displayImage(null, holder.iconView, displayOptions);
		}

		return convertView;
	}
	
}
