/*
 * Shows one category's goods in a pull-to-refresh staggered grid, loaded page by page through
 * ServerApi with this fragment as the callback. setCategory stores the category and keyword and
 * loads the first page while offset is 0, and loadGoods skips a call while another is in flight.
 * Each full page of pageSize items advances offset by pageSize and shows the footer; a short or
 * empty page ends paging. For example, 20 items move offset from 0 to 20, and a next reply of 7
 * leaves offset at 20 with hasMore false. The views exist only after onActivityCreated, and the
 * callbacks rely on them.
 */
package cn.cylaria.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CheapGoodsAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.TypeGoodsRequest;
import cn.cylaria.shop.widget.ScrollViewLayout;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

import java.util.LinkedList;
import java.util.List;

public class FragmentScates extends BaseFragment {

	PullToRefreshStaggeredGridView listView;
	Button backToTopButton;
	ScrollViewLayout scrollLayout;
	private RelativeLayout emptyLayout;

	private String categoryId;
	private String categoryName;
	private String keyword;
	/**
	 * Index of the next page to request; 0 means no page has been applied yet.
	 */
	int offset = 0;
	int pageSize = 20;
	CheapGoodsAdapter goodsAdapter;

	/**
	 * Kept across view recreation and handed to the adapter again in onActivityCreated.
	 */
	private List<CheapGoods> goodsList = new LinkedList<CheapGoods>();

	/**
	 * Builds the URL from the category id and method name only; keyword and offset are not part of
	 * it.
	 */
	public String buildRequestUrl() {
		TypeGoodsRequest typeGoodsRequest = new TypeGoodsRequest();
		typeGoodsRequest.setCid(categoryId);
		typeGoodsRequest.setMethodName("m=search&a=scates3&source=wgc_android&");
		return typeGoodsRequest.toUrl();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_scates, container,
				false);
		return view;
	}

	/**
	 * loadGoods sets loading and each of the three callbacks clears it, so any reply lets the next
	 * request start.
	 */
	boolean loading = false;
	boolean hasMore = true;

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		loading = false;

		DataArrayResponse dataArrayResponse = (DataArrayResponse) response;
		// A null or empty page ends paging, and at offset 0 it also shows the empty layout.
		if (dataArrayResponse.getData() == null
				|| dataArrayResponse.getData().size() <= 0) {
			listView.getRefreshableView()
					.setFooterViewVisible(View.GONE);
			listView.onRefreshComplete();

			if (offset == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			}
			hasMore = false;
			return;
		}

		// The first page, a refresh's too, starts the list again before its goods are shown.
		if (offset == 0) {
			goodsAdapter.showPlaceholders();
			goodsList.clear();
			emptyLayout.setVisibility(View.GONE);
		}

		goodsAdapter.setGoods(dataArrayResponse.getData());
		goodsAdapter.notifyDataSetChanged();

		if (offset == 0) {
			listView.getRefreshableView().b();
		}

		/** 有更多数据 */
		if (pageSize == dataArrayResponse.getData().size()) {
			hasMore = true;
			offset += pageSize;
			listView.getRefreshableView()
					.setFooterViewVisible(View.VISIBLE);
			listView.onRefreshComplete();
		} else {
			hasMore = false;
			listView.getRefreshableView()
					.setFooterViewVisible(View.GONE);
			listView.onRefreshComplete();
		}

		goodsList.addAll(dataArrayResponse.getData());

		// A full page has already moved offset, so this runs only when the first page was short.
		if (offset == 0) {
			emptyLayout.setVisibility(View.GONE);
		}

		// The adapter gets the URL, the page size and the already advanced offset.
		goodsAdapter.setQuery(buildRequestUrl(), pageSize, offset);
	}

	@Override
	public void onText(ApiRequest request, String response) {
		super.onText(request, response);
		loading = false;
		listView.getRefreshableView()
				.setFooterViewVisible(View.GONE);
		listView.onRefreshComplete();

		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
		loading = false;
		listView.getRefreshableView()
				.setFooterViewVisible(View.GONE);
		listView.onRefreshComplete();
		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 设置分类信息 */
	public void setCategory(String name, String categoryId, String keyword) {
		this.categoryId = categoryId;
		this.categoryName = name;
		this.keyword = keyword;

		// Only the first screen triggers a load here, with flashCache true.
		if (this.offset == 0) {// 第一屏
			this.loadGoods(true);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (PullToRefreshStaggeredGridView) getView().findViewById(
				R.id.listview_special);
		backToTopButton = (Button) getView().findViewById(R.id.button_back_to_top);
		
		emptyLayout = (RelativeLayout)getView().findViewById(R.id.layout_empty);
		// The footer is inflated without a parent and stays hidden until a full page arrives.
		View footerView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_list_footer, null);
		listView.getRefreshableView().setFooterView(footerView);
		listView.getRefreshableView()
				.setFooterViewVisible(View.GONE);

		scrollLayout = (ScrollViewLayout) getView().findViewById(
				R.id.viewgroup_scrollview);

		goodsAdapter = new CheapGoodsAdapter(getActivity(), true, goodsList);
		listView.setAdapter(goodsAdapter);

		((ScrollViewLayout) scrollLayout).bindViews(listView, backToTopButton);

		// Refills the adapter with goods kept from an earlier view of this fragment.
		if (goodsList.size() > 0) {
			goodsAdapter.setGoods(goodsList);
		}

		goodsAdapter.notifyDataSetChanged();

		backToTopButton.setOnClickListener(new FooterClickListener(this));
		listView.setOnLoadmoreListener(new LoadMoreListener(this));
		listView.setOnRefreshListener(new PullRefreshListener2(this));
		((ScrollViewLayout) scrollLayout).setOnChildTouchListerner(new ScatesCallback(this));
	}

	/**
	 * The flag keeps duplicate requests from starting; offset and pageSize select the page.
	 */
	public void loadGoods(boolean flashCache) {
		if (loading == false) {
			loading = true;
			ServerApi.getInstance(getActivity()).loadCategoryGoods(categoryId, keyword,
					offset, pageSize, 0, flashCache, this);
		}
	}

}
