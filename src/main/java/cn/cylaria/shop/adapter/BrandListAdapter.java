/*
 * Backs a list of brand cards from a LinkedList of BrandListData, with a placeholder mode for the
 * first load. clearBrands empties the list and re-enters placeholder mode. The next setBrands
 * first leaves that mode, then appends the fetched page, or shows a load-failure toast when it
 * gets null. getView reuses rows through BrandViewHolder, loads the brand picture, hides empty
 * text fields and attaches a BrandClickListener that opens the brand URL.
 */
package cn.cylaria.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.BrandListData;
import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class BrandListAdapter extends BaseAdapter{

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	Context context;

	private LinkedList<BrandListData> brandList;
	/**
	 * True while the list holds no real data yet; exitPlaceholder clears the list once, when it
	 * flips this to false.
	 */
	private boolean showingPlaceholder = false;

	DisplayImageOptions displayOptions;

	public BrandListAdapter(Activity context, boolean isFirstLoad) {
		this.context = context;
		this.showingPlaceholder = isFirstLoad;
		brandList = new LinkedList<BrandListData>();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
	}
	
	public void clearBrands(){
		brandList.clear();
		showingPlaceholder = true;
		notifyDataSetChanged();
	}
	
	/**
	 * Appends to what is already there, so paging works by repeated calls; only the first call
	 * after clearBrands, or after constructing with isFirstLoad true, empties the list.
	 */
	public void setBrands(List<BrandListData> data) {
		exitPlaceholder();
		if(data != null){
			brandList.addAll(data);
		}
		else{
			ToastUtil.showToast(context, R.string.tip_loading_failed);
		}
	}
	
	public void exitPlaceholder(){
		if(showingPlaceholder){
			brandList.clear();
			showingPlaceholder = false;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return brandList != null ? brandList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the BrandListData.
		return position;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder h = null; 
		if(convertView == null){
			h = new BrandViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_brand, null);
			h.container = (RelativeLayout) convertView.findViewById(R.id.container);
			h.imageView = (ImageView) convertView.findViewById(R.id.image);
			h.tipView = (TextView) convertView.findViewById(R.id.tip);
			h.decView = (TextView) convertView.findViewById(R.id.dec);
			h.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(h);
		}
		else{
			h = (BrandViewHolder) convertView.getTag();
		}
		
		BrandListData brand = brandList.get(position);
		imageLoader.displayImage(brand.getDefault_pic_url(), h.imageView,displayOptions); 
		
		// Each text field is set GONE or VISIBLE on every bind because a recycled row keeps the
		// visibility of the brand it last showed.
		if(TextUtils.isEmpty(brand.getTip())){
			h.tipView.setVisibility(View.GONE);
		}
		else{
			h.tipView.setVisibility(View.VISIBLE);
			h.tipView.setText(brand.getTip());
		}
		
		if(TextUtils.isEmpty(brand.getDec())){
			h.decView.setVisibility(View.GONE);
		}
		else{
			h.decView.setVisibility(View.VISIBLE);
			h.decView.setText(brand.getDec());
		}
		
		if(TextUtils.isEmpty(brand.getTitle())){
			h.titleView.setVisibility(View.GONE);
		}
		else{
			h.titleView.setVisibility(View.VISIBLE);
			h.titleView.setText(brand.getTitle());
		}
		
		// A fresh listener per bind keeps the click tied to the brand now in this row, not the one
		// it was recycled from.
		h.container.setOnClickListener(new BrandClickListener(this, brand));
		
		return convertView;
	}
	
}
