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
import cn.cylaria.dg.api.javabeans.SearchTypeData;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class SearchTypeAdapter extends BaseAdapter {

	Context context;

	private LinkedList<SearchTypeData> types;
	
	DisplayImageOptions displayOptions;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	public SearchTypeAdapter(Context context) {
		
		this.context = context;
		this.types = new LinkedList<SearchTypeData>();

		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Clears and refills the list item by item; a null argument makes the for-each throw
	 * NullPointerException. No change notification is sent, so the caller must trigger a refresh.
	 */
	public void setTypes(List<SearchTypeData> types) {
		
		this.types.clear();
		for(SearchTypeData std: types) {
			this.types.add(std);
		}
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Unlike the other adapters here, the item id is the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchTypeData pint = types.get(position);

		// A row is inflated on every call but used only when convertView is null.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mboutique_list_item, null);
		
		SearchTypeHolder holder;
		

		if (convertView == null) { // nothing to re-use, so take the freshly inflated view
			
			holder = new SearchTypeHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.boutiqueImage);
			holder.titleView = (TextView) view.findViewById(R.id.boutiqueTitlte); 
			
			view.setTag(holder);
			convertView = view;
			
		} 
		holder = (SearchTypeHolder) convertView.getTag();
		holder.titleView.setText(pint.getName());
		// A category with no name shows the theme colour in place of an image, and no load is
		// requested.
		if(pint.getName() == null) {
			holder.imageView.setImageResource(R.color.main_theme);
		} else if (!TextUtils.isEmpty(pint.getImage())) {
			imageLoader.displayImage("" + pint.getImage(), holder.imageView, displayOptions);
		} else {
			imageLoader.displayImage(null, holder.imageView, displayOptions);
		}
		if(pint.getUrl() != null && pint.getUrl().contains("wgc://")) {
			convertView.setOnClickListener(new SearchTypeClickListener(this, pint));
		} else {
			convertView.setOnClickListener(null);
		}
		
		return convertView;
	}
	
}
