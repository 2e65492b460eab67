/*
 * Lists recommended goods in a pull-to-refresh staggered grid, one page at a time. onCreate reads
 * the module id and the title from the launch URI, wires the grid, the retry button and the
 * listeners, and then calls loadGoods. Every page is requested through loadGoods, which sends
 * hotId, pageSize, offset and loadMore. onSuccess adds the returned page and moves offset forward.
 * onText and onFailure only close the loading indicators, and they show the empty view when
 * nothing has loaded yet. offset is the shared paging state that decides first-page handling in
 * every callback.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CheapGoodsAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.GoodsCatesRequest;
import cn.cylaria.dg.util.ParsedUrl;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.ScrollViewLayout;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

import java.util.ArrayList;

public class RecommendActivity extends BaseActivity {

	PullToRefreshStaggeredGridView goodsGrid;
	Button retryButton;
	CheapGoodsAdapter goodsAdapter;
	ScrollViewLayout scrollLayout;
	private RelativeLayout emptyLayout;

	private String hotId; // 分类商品查询的数据hotId
	private String sku; // 分类商品查询的数据sku
	private String cid; // 分类商品查看的数据cid

	private String title;

	private ArrayList<CheapGoods> goodsList = new ArrayList<CheapGoods>();

	// 数据列表接口参数
	int offset = 0;
	/**
	 * pageSize is also the step for offset: after the first page offset is 10, after the second it
	 * is 20.
	 */
	private int pageSize = 10;
	boolean loadMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recommend_goods);
		String dataString = getIntent().getDataString();
		// Without a data URI, hotId and title stay null and the default hot-goods title is used.
		if (dataString != null) {
			ParsedUrl parsedUrl = UrlParser.parse(dataString, "utf-8");
			hotId = parsedUrl.getParam("modle_id");
			title = parsedUrl.getParam("title");
		}
		if (TextUtils.isEmpty(title)) {
			setTitleText(getString(R.string.nav_good_hot));
		} else {
			setTitleText(title);
		}
		goodsGrid = (PullToRefreshStaggeredGridView) findViewById(R.id.find_goods_grid);
		retryButton = (Button) findViewById(R.id.btn_recommend_retry);
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_recommend_emtpy);
		View loadMoreView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_loadmore_footer, null);

		goodsGrid.getRefreshableView().setFooterView(loadMoreView);
		// The load-more footer starts hidden, and every callback hides it again after a response.
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		scrollLayout = (ScrollViewLayout) findViewById(R.id.exlayout);
		goodsAdapter = new CheapGoodsAdapter(this, true, goodsList);
		goodsGrid.setAdapter(goodsAdapter);
		scrollLayout.bindViews(goodsGrid, retryButton);
		if (goodsList.size() > 0) {
			goodsAdapter.setGoods(goodsList);
		}
		goodsAdapter.notifyDataSetChanged();
		retryButton.setOnClickListener(new RecommendRetryListener(this));
		goodsGrid.setOnLoadmoreListener(new RecommendLoadMoreListener(this));
		goodsGrid.setOnRefreshListener(new RecommendRefreshListener(this));
		scrollLayout.setOnChildTouchListerner(new RecommendListener(this));
		loadGoods();
	}

	public void loadGoods() {
		ServerApi.getInstance(this).loadGoodsList(hotId, pageSize, offset, loadMore, this);
	}

	@Override
	public void onSuccess(ApiRequest req, ApiResponse response) {
		super.onSuccess(req, response);
		// Only a non-null, non-empty page counts as data; an empty page goes to the else branch.
		if (((DataArrayResponse<CheapGoods>) response).getData() != null && ((DataArrayResponse<CheapGoods>) response).getData().size() > 0) {
			// On the first page (offset 0) the placeholders are cleared and shown again before the
			// goods are set.
			if (offset == 0) {
				goodsAdapter.clearPlaceholders();
				goodsAdapter.showPlaceholders();
			}
			goodsAdapter.setGoods(((DataArrayResponse<CheapGoods>) response).getData());
			goodsAdapter.notifyDataSetChanged();
			if (offset == 0) {
				goodsGrid.getRefreshableView().b();
			}
			// offset grows by pageSize after each non-empty page, not by the number of items
			// returned, so a short page of 4 still moves it from 0 to 10.
			offset += pageSize;
			goodsList.addAll(((DataArrayResponse<CheapGoods>) response).getData());
			// An offset equal to pageSize means the page just added was the first one (0 + 10 =
			// 10), so only then is the empty view hidden.
			if (offset == pageSize) {
				emptyLayout.setVisibility(View.GONE);
			}
			// The adapter receives the query URL together with the page size and the updated
			// offset.
			goodsAdapter.setQuery(buildGoodsUrl(), pageSize, offset);
		} else {
			// An empty result after earlier pages only closes the indicators below; only with
			// offset 0 is the empty view shown and refreshing stopped.
			if (offset == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				goodsGrid.setRefreshing(false);
			}
		}
		// On every success, empty or not, the footer is hidden and the pull-to-refresh state is
		// completed.
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		goodsGrid.onRefreshComplete();
	}

	@Override
	public void onText(ApiRequest req, String text) {
		super.onText(req, text);
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		goodsGrid.onRefreshComplete();
		// The empty view appears only when no page has loaded yet; after earlier pages the loaded
		// goods stay visible.
		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(ApiRequest req, Throwable err) {
		super.onFailure(req, err);
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		goodsGrid.onRefreshComplete();
		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the category-search URL from hotId as the model id, sku, cid and order "1", under the
	 * scates method string with source wgc_android; the request's toUrl produces the final string.
	 */
	public String buildGoodsUrl() {
		GoodsCatesRequest request = new GoodsCatesRequest();
		request.setModelid(hotId);
		request.setSku(sku);
		request.setOrder("1");
		request.setCid(cid);
		request.setMethodName("m=search&a=scates&source=wgc_android&");
		return request.toUrl();
	}
}
