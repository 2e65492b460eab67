/*
 * Feeds a list view with app entries, each row showing name, description, download count with
 * size, a score and an icon loaded by Universal Image Loader with memory and disk caching. Callers
 * run showLoading to empty the list and set the loading flag, then replaceItems with the fetched
 * list. The flag makes that first replace drop any old rows before appending. Rows reuse their
 * views through an ItemHolder kept in the view tag.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoutiqueAppAdapter extends BaseAdapter {

	private List<BoutiqueAppData> items;
	/**
	 * True from showLoading until the next clearItems; it decides whether clearItems empties the
	 * list.
	 */
	private boolean loading;
	private Context context;
	private Map<String, String> tagMap = new HashMap<String, String>();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public BoutiqueAppAdapter(Context context, boolean loading) {
		this.context = context;
		this.loading = loading;
		items = new ArrayList<BoutiqueAppData>();
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
	}

	/**
	 * Empties only while loading is set, so a second replaceItems after one load appends rather
	 * than replaces.
	 */
	public void clearItems() {
		if (this.loading) {
			items.clear();
			this.loading = false;
			notifyDataSetInvalidated();
		}
	}

	public void removeItem(BoutiqueAppData item) {
		items.remove(item);
		notifyDataSetChanged();
	}

	/**
	 * A null list leaves the current rows as they are and shows the request-error toast.
	 */
	public void replaceItems(List<BoutiqueAppData> newItems) {
		clearItems();
		if (newItems != null) {
			items.addAll(newItems);
		} else {
			ToastUtil.showToast(context,
					R.string.cheap_ajax_error);
		}
	}

	public void showLoading() {
		items.clear();
		this.loading = true;
		notifyDataSetChanged();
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BoutiqueAppData app = items.get(position);
		final ItemHolder itemHolder;
		// Views are looked up once per inflated row and cached in the tag; recycled rows read them
		// back from it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_boutique_app, null);
			itemHolder = new ItemHolder(this);
			itemHolder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			itemHolder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			itemHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			itemHolder.priceView = (TextView) convertView
					.findViewById(R.id.price);
			itemHolder.tagView = (TextView) convertView
					.findViewById(R.id.tagTxt);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ItemHolder) convertView.getTag();
		}

		itemHolder.subtitleView.setText(app.getApk_name());
		itemHolder.titleView.setText(app.getApk_dec());
		// The format string receives the download count first and the size second.
		itemHolder.priceView.setText(context.getString(
				R.string.boutique_app_info, app.getApk_download_count(),
				app.getApk_size()));

		// An empty icon URL skips loading and clears the image a recycled row last showed.
		if (!TextUtils.isEmpty(app.getApk_icon_web())) {
		imageLoader.displayImage(app.getApk_icon_web(), itemHolder.imageView,displayOptions);
		} else {
		imageLoader.displayImage(null, itemHolder.imageView, displayOptions);
		}
		itemHolder.tagView.setText(context.getString(
				R.string.boutique_app_score, app.getScore()));

		return convertView;
	}

}
