/*
 * Shows special list entries as a series label, a title and an image that opens the entry when
 * tapped. Callers blank the list with showPlaceholders, then append with setSpecials, which first
 * leaves placeholder mode. Rows are recycled through SpecialListHolder. Images load through the
 * shared ImageLoader, and the default image is shown while loading, for an empty URI and on
 * failure.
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
import cn.cylaria.dg.api.javabeans.SpecialListData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class SpecialListAdapter extends BaseAdapter {

	/**
	 * Package-visible so SpecialItemClickListener can start activities from it.
	 */
	Context context;
	
	private boolean showingPlaceholder;

	private LinkedList<SpecialListData> specials;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions displayOptions;
	
	/**
	 * Kept after construction because getView builds displayOptions from it on every bind.
	 */
	DisplayImageOptions.Builder optionsBuilder;

	public SpecialListAdapter(Context context, boolean showingPlaceholder) {
		this.context = context;
		this.showingPlaceholder = showingPlaceholder;
		this.specials = new LinkedList<SpecialListData>();
		
		optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageOnLoading(R.drawable.default_image).showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image).cacheInMemory(true).cacheOnDisk(true);
	}
	
	/**
	 * Acts only in placeholder mode: it empties the list and invalidates the data set.
	 */
	public void clearPlaceholders() {
		if (showingPlaceholder) {
			specials.clear();
			showingPlaceholder = false;
			notifyDataSetInvalidated();
		}
	}

	/**
	 * No change notification is sent after appending. Null input keeps the current entries and
	 * shows a "load later" toast.
	 */
	public void setSpecials(List<SpecialListData> specials) {
		clearPlaceholders();
		if (specials != null) {
			this.specials.addAll(specials);
		} else {
			ToastUtil.showToast(context, R.string.message_load_later);
		}
	}

	/**
	 * Empties the list and marks it as waiting; no dummy entries are added.
	 */
	public void showPlaceholders() {
		specials.clear();
		showingPlaceholder = true;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return specials.size();
	}

	@Override
	public Object getItem(int position) {
		return specials.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports an id of 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialListData sp = specials.get(position);
		
		SpecialListHolder holder;
		
		View view = convertView;
		
		// Unlike the other adapters here, inflation happens only when there is no view to recycle.
		if(view == null) {
			holder = new SpecialListHolder(this);
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_list_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.special_list_title);
			holder.seriesView = (TextView) view.findViewById(R.id.special_list_series);
			holder.imageView = (ImageView) view.findViewById(R.id.special_list_img);
			view.setTag(holder);
		} else {
			holder = (SpecialListHolder) view.getTag();
		}
		holder.seriesView.setText(sp.getSeries());
		holder.titleView.setText(sp.getTitle());
		// Only the image is clickable. The listener is rebuilt on each bind so it targets the
		// entry now shown.
		holder.imageView.setOnClickListener(new SpecialItemClickListener(this, sp));
		displayOptions = optionsBuilder.build();
		if (!TextUtils.isEmpty(sp.getDefault_pic())) {
			imageLoader.displayImage("" + sp.getDefault_pic(), holder.imageView, displayOptions);
		} else {
			// A null URI makes the loader show the default image configured for empty URIs.
			imageLoader.displayImage(null, holder.imageView, displayOptions);
		}
		
		return view;
	}

}
