/*
 * Shows the goods found for the keyword and type held by SearchResultActivity in a pull-to-refresh
 * staggered grid. onViewCreated runs the first search itself, and search() sends a request only
 * while offset is 0 and no successful answer has arrived; later pages come from the load-more and
 * refresh listeners through requestPage. setContentVisible writes AppFlags.searchResultEmpty, the
 * flag CategoryListFragment and ProductListFragment read before searching.
 */
package cn.cylaria.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.SearchResultActivity;
import cn.cylaria.shop.adapter.GoodsAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

public class SearchResultFragment extends BaseFragment {

	PullToRefreshStaggeredGridView refreshList;
	GoodsAdapter adapter;
	Button moreButton;
	int offset = 0;
	int pageSize = 30;
	String keyword;
	int searchType;
	private RelativeLayout emptyView;
	/**
	 * Sent as the source argument of searchGoods; CategoryListFragment sends "2" in the same
	 * place.
	 */
	private String sourceType = "1";
	/**
	 * Cleared by the first onSuccess; after that search() only stores the keyword and type.
	 */
	private boolean initialLoad = true;

	// Lets the listeners of this package trigger a page load.
	static void requestPage(SearchResultFragment fragment, String key, int type) {
		fragment.loadPage(key, type);
	}

	private void loadPage(String key, int type) {
		ServerApi.getInstance(getActivity()).searchGoods(key,
				type, pageSize, offset, sourceType, refreshList.isRefreshing(), this);
	}

	/**
	 * Besides switching views, records the outcome in the static AppFlags.searchResultEmpty, which
	 * the other list fragments check before they search.
	 */
	private void setContentVisible(boolean visible) {
		if (visible) {
			refreshList.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			AppFlags.searchResultEmpty = false;
		} else {
			refreshList.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			AppFlags.searchResultEmpty = true;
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
			if (offset == 0) {
				adapter.clearGoods();
			}
			adapter.setGoods(((DataArrayResponse)res).getData());
			adapter.notifyDataSetChanged();
			 setContentVisible(true);
			if (offset == 0) {
				refreshList.getRefreshableView().b();
			}
			offset += pageSize;
			if (response.getData().size() > 5) {
				moreButton.setVisibility(View.VISIBLE);
			}
		} else {
			// An empty later page keeps the current grid and the flag; only an empty first page
			// marks the result as empty.
			if (offset == 0) {
				setContentVisible(false);
			}
		}
		refreshList.getRefreshableView().setFooterViewVisible(View.GONE);	
		refreshList.onRefreshComplete();
		// Cleared on success only, so after an onText or onFailure answer a further search() call
		// still sends a first-page request.
		initialLoad = false;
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
		keyword = key;
		searchType = type;
		if (offset == 0 && initialLoad) {
			loadPage(key, type);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		emptyView = (RelativeLayout) getView().findViewById(R.id.empty);
		
		refreshList = (PullToRefreshStaggeredGridView) getView().findViewById(
				R.id.gridview);
		moreButton = (Button) getView().findViewById(R.id.btn_sync_more);
		moreButton.setVisibility(View.GONE);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View footer = inflater.inflate(R.layout.layout_pagination, null);

		((com.c.a.a.a.e)refreshList
				.getRefreshableView()).setFooterView(footer);
		adapter = new GoodsAdapter(getActivity(), true);
		refreshList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The first search runs before the listeners are attached and reads SearchResultActivity's
		// keyword and searchType, so the fragment must be hosted by that activity or the cast
		// throws.
		search(
				((SearchResultActivity)getActivity()).keyword,
				((SearchResultActivity)getActivity()).searchType);
		moreButton.setOnClickListener(new RefreshButtonClickListener(this));
		refreshList.setOnLoadmoreListener(new LoadMoreListener2(this));
		refreshList.setOnRefreshListener(new RefreshListener(this));
	}
}
