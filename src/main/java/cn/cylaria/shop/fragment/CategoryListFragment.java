/*
 * Shows paged goods search results in a pull-to-refresh staggered grid with a pagination footer, a
 * more button and an empty view. search() and the three listeners request pages through
 * loadPage(), which sends the current offset and page size to ServerApi; the answer comes back to
 * onSuccess(), onText() or onFailure(). offset is the state shared with the listeners: a pull or a
 * new keyword sets it to 0, and each non-empty page adds pageSize to it. No search is sent while
 * the shared AppFlags.searchResultEmpty flag is set.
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

public class CategoryListFragment extends BaseFragment {

	PullToRefreshStaggeredGridView refreshList;
	GoodsAdapter adapter;
	Button moreButton;
	/**
	 * Offset of the next page to request; 0 means the next non-empty response replaces the grid's
	 * contents instead of adding to them.
	 */
	int offset = 0;
	int pageSize = 30;
	String keyword;
	int searchType;
	private RelativeLayout emptyView;
	/**
	 * Sent as the source argument of searchGoods; SearchResultFragment sends "1" in the same
	 * place.
	 */
	private String sourceType = "2";

	/**
	 * Switches between the grid with its more button and the empty view; unlike
	 * SearchResultFragment's version it leaves AppFlags.searchResultEmpty as it is.
	 */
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
			// On the first page the old goods are cleared before the new ones are set, so a pull
			// or new keyword replaces the list.
			if (offset == 0) {
				adapter.clearGoods();
			}
			adapter.setGoods(((DataArrayResponse)res).getData());
			setContentVisible(true);
			adapter.notifyDataSetChanged();
			if (offset == 0) {
				refreshList.getRefreshableView().b();
			}
			// The offset grows by a full page whatever the item count: pages at offset 0 and 30
			// lead to a next request at 60.
			offset += pageSize;
			// The more button is made visible only when a page holds more than 5 items.
			if (response.getData().size() > 5) {
				moreButton.setVisibility(View.VISIBLE);
			}
		} else {
			// An empty later page keeps the grid already shown; only an empty first page switches
			// to the empty view.
			if (offset == 0) {
				setContentVisible(false);
			}
		}
		// The footer and refresh spinner are reset here and in onText and onFailure alike, so
		// every answer ends the loading state.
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

	public void search(String key, int type) {
		// A new keyword starts again from the first page.
		if (!TextUtils.equals(keyword, key)) {
			offset = 0;
		}
		keyword = key;
		searchType = type;
		// While the flag is set nothing is requested and the empty view shows; the same keyword
		// with offset past 0 also sends no request.
		if (offset == 0 && !AppFlags.searchResultEmpty) {
			loadPage(key, type);
		}
		setContentVisible(!AppFlags.searchResultEmpty);
	}

	public void loadPage(String key, int type) {
		// Also passes whether a pull-to-refresh is in progress.
		ServerApi.getInstance(getActivity()).searchGoods(key,
				type, pageSize, offset, sourceType, refreshList.isRefreshing(), this);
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
		// The listeners are attached only after the adapter is set, since they read refreshList
		// and the paging fields.
		refreshList.setOnLoadmoreListener(new CategoryLoadMoreListener(this));
		refreshList.setOnRefreshListener(new CategoryRefreshListener(this));
		moreButton = (Button) getView().findViewById(R.id.btn_sync_more);
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new CategoryRefreshButtonClickListener(this));
	}
}
