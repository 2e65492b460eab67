/*
 * Backs a list where each row shows a Tidecheap group's name over a NoScrollGridView of its
 * CheapGoods. The group list is held by reference. showEmpty and resetToEmpty empty it and set
 * showingPlaceholder, and setList clears the list before appending only while that flag is set.
 * getView builds a new CheapGoodsAdapter2 for the row's grid on every bind.
 */
package cn.cylaria.shop.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.Tidecheap;
import cn.cylaria.shop.widget.NoScrollGridView;

import cn.cylaria.dg.util.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class TideCheapAdapter extends BaseAdapter {

	private android.support.v4.app.FragmentActivity context;
	private boolean showingPlaceholder = false;
	protected ImageLoader imageLoader = ImageLoader
			.getInstance();
	private String placeholderText = "";
	private LinkedList<Tidecheap> tidecheapList;
	DisplayImageOptions displayOptions;

	public TideCheapAdapter(android.support.v4.app.FragmentActivity context,
			LinkedList<Tidecheap> list) {
		this.tidecheapList = list;
		this.context = context;
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.build();
	}

	/**
	 * After a clear the flag is off again, so later setList calls append until the next showEmpty
	 * or resetToEmpty.
	 */
	public void clearList() {
		if (showingPlaceholder) {
			this.tidecheapList.clear();
			showingPlaceholder = false;
			this.notifyDataSetInvalidated();
		}
	}

	/**
	 * A null list keeps the current groups and shows the error toast; no change notification is
	 * sent here.
	 */
	public void setList(List<Tidecheap> list) {
		clearList();
		if (list != null) {
			tidecheapList.addAll(list);
		} else {
			ToastUtil.showToast(context, R.string.cheap_ajax_error);
		}
	}

	public void resetToEmpty() {
		this.tidecheapList.clear();
		showingPlaceholder = true;
		this.notifyDataSetChanged();
	}

	public void showEmpty() {
		tidecheapList.clear();
		showingPlaceholder = true;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tidecheapList.size();
	}

	@Override
	public Object getItem(int position) {
		return tidecheapList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Tidecheap tidecheap = this.tidecheapList.get(position);
		 GridHolder holder;
		 if (view == null) {
		 holder = new GridHolder();
		 view = LayoutInflater.from(context).inflate(R.layout.gridview_cheap_layout, null);
		 holder.titleView = (TextView)
		 view.findViewById(R.id.cheap_tide_title);
		 holder.gridView = (NoScrollGridView)
		 view.findViewById(R.id.cheap_tide_grid);
		 view.setTag(holder);
		 } else {
		 holder = (GridHolder)view.getTag();
		 }
			if (!TextUtils.isEmpty(tidecheap.getName())) {
				holder.titleView.setText(tidecheap.getName());
				holder.titleView.setVisibility(TextView.VISIBLE);
		} else {
			holder.titleView.setVisibility(TextView.GONE);
		}
		 // Built in temporary mode with the group's goods; the setGoods call on the same list then
		 // clears that copy, leaves temporary mode and adds the goods back, so the grid lists each
		 // item once with prices shown and product links active.
		 CheapGoodsAdapter2 gAdapter = new CheapGoodsAdapter2(context, true,
		 tidecheap.getGoodsList());
		 holder.gridView.setAdapter(gAdapter);
		gAdapter.setGoods(tidecheap.getGoodsList());
		gAdapter.notifyDataSetChanged();

		return view;
	}
}
