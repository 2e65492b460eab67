/*
 * Shows sorted goods search results in a pull-to-refresh staggered grid, with paging much like
 * CategoryListFragment's but sending a sort key where that class sends a fixed source. search()
 * does nothing until onViewCreated() has built the views and set initialized. Each request from
 * search(), a pull or a load more raises requestCount, and offset advances by pageSize per
 * non-empty page. An empty response shows the empty view only when offset is 0 and exactly one
 * request has been counted.
 */
package cn.cylaria.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.GoodsAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

public class ProductListFragment extends BaseFragment {

	PullToRefreshStaggeredGridView refreshList;
	GoodsAdapter adapter;
	Button moreButton;
	int offset = 0;
	int pageSize = 30;
	String keyword;
	int searchType;
	/**
	 * Requests sent since creation; it is never reset, so it equals 1 only while the first request
	 * is the latest one.
	 */
	int requestCount = 0;
	/**
	 * Sort value sent as the source argument of searchGoods; it stays "4" until search() supplies
	 * another.
	 */
	String sortKey = "4";
	private RelativeLayout emptyView;
	/**
	 * Set as the last step of onViewCreated; search() calls made before that are dropped, since
	 * the grid, adapter and buttons would still be null.
	 */
	private boolean initialized = false;

	private void setContentVisible(boolean visible) {
		if (visible) {
			refreshList.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			refreshList.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pdt_list, container, false);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse res) {
		super.onSuccess(request, res);
		DataArrayResponse response = (DataArrayResponse) res;
		if (response.getData() != null && response.getData().size() > 0) {
			// Here the grid is made visible before the goods are set, the reverse of the order in
			// CategoryListFragment.
			setContentVisible(true);
			if (offset == 0) {
				adapter.clearGoods();
			}
			adapter.setGoods(((DataArrayResponse)res).getData());
			adapter.notifyDataSetChanged();
			if (offset == 0) {
				refreshList.getRefreshableView().b();
			}
			// Example: a first page at offset 0 moves the offset to 30, so a load more asks for
			// items from 30.
			offset += pageSize;
			if (response.getData().size() > 5) {
				moreButton.setVisibility(View.VISIBLE);
			}
		} else {
			// Example: if the first request returns nothing, requestCount is 1 and the empty view
			// shows; an empty first page after a pull (count 2) leaves the grid as it was.
			if (offset == 0 && requestCount == 1) {
				setContentVisible(false);
			}
		}
		refreshList.getRefreshableView().setFooterViewVisible(View.GONE);	
		refreshList.onRefreshComplete();
	}

	@Override
	public void onText(ApiRequest request, String text) {
		super.onText(request, text);
		refreshList.onRefreshComplete();
		refreshList.getRefreshableView().setFooterViewVisible(View.GONE);	
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
		refreshList.onRefreshComplete();
		refreshList.getRefreshableView().setFooterViewVisible(View.GONE);	
	}

	public void search(String key, String sort, int type) {
		if (initialized) {
			// A changed sort or keyword restarts at offset 0; the same sort and keyword with offset
			// past 0 only stores the new type.
			if (!sortKey.equals(sort) || !TextUtils.equals(keyword, key)) {
				offset = 0;
			}
			keyword = key;
			sortKey = sort;
			searchType = type;
			// The request is sent before the adapter is cleared, and the grid stays empty until
			// onSuccess sets the new first page.
			if (offset == 0 && !AppFlags.searchResultEmpty) {
				requestCount++;
				loadPage(key, sort, type);
				adapter.clearGoods();
				adapter.notifyDataSetChanged();
			}
			// The visibility follows the shared flag even when no request was sent.
			setContentVisible(!AppFlags.searchResultEmpty);
		}
	}

	/**
	 * The sort argument takes the place CategoryListFragment fills with its fixed source value.
	 */
	public void loadPage(String key, String sort,int type) {
		ServerApi.getInstance(getActivity()).searchGoods(key,
				type, pageSize, offset, sort, refreshList.isRefreshing(), this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		emptyView = (RelativeLayout) getView().findViewById(R.id.empty);
		refreshList = (PullToRefreshStaggeredGridView) getView().findViewById(
				R.id.gridview);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View footer = inflater.inflate(R.layout.layout_pagination, null);
		((com.c.a.a.a.e)refreshList
				.getRefreshableView()).setFooterView(footer);
		adapter = new GoodsAdapter(getActivity(), true);
		refreshList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		refreshList.setOnLoadmoreListener(new ProductLoadMoreListener(this));
		refreshList.setOnRefreshListener(new ProductRefreshListener(this));
		moreButton = (Button) getView().findViewById(R.id.btn_sync_more);
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new ProductRefreshButtonClickListener(this));
		initialized = true;
	}
}
