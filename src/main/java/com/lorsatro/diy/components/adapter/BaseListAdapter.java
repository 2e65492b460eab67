/*
 * Generic list adapter base that keeps its items in an in-memory list and answers count and item
 * lookups from it, leaving row views to subclasses. Subclasses read the context, optional handler
 * and inflater set in the constructor.
 */
package com.lorsatro.diy.components.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context    context;
	protected Handler    handler;
	/**
	 * Starts empty, so getCount is zero until items are added.
	 */
	protected List<T>    items    = new ArrayList<T>();
	protected LayoutInflater inflater;
	
	public BaseListAdapter(Context con, Handler handler) {
		this.context = con;
		this.handler = handler;
		this.inflater = LayoutInflater.from(con);
	}
	
	public BaseListAdapter(Context con) {
		this(con, null);
	}
	
	/**
	 * Neither clear nor add notifies observers, so callers must refresh the list themselves.
	 */
	public void clear() {
		items.clear();
	}
	
	public void add(T o) {
		items.add(o);
	}

	/**
	 * A null list just empties the adapter, and the given elements are copied into the adapter's
	 * own list.
	 */
	public void setItems(List<T> data) {
		items.clear();
		if (data != null) {
			items.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void addAll(List<T> data) {
		items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public T getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	
}
