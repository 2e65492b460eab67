/*
 * Shows goods matching a keyword in a pull-to-refresh staggered grid, paged by pageOffset and
 * pageSize. The keyword comes from the URI's keyword parameter when the screen is started with a
 * data URI, and from the "keyword" extra otherwise. The title is the keyword when specialType is
 * 1, and the "special_more" extra otherwise. loadGoods sends a request unless one is already
 * pending, and each response callback clears that flag and sets the footer, the no-result layer or
 * the error layer. Listener classes attached in initViews and onCreate handle back-to-top,
 * load-more, refresh, touch and retry.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.CheapGoodsAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.ScrollViewLayout;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

import java.util.LinkedList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchKewordResultActivity extends BaseActivity {
	private String keyword;
	View errorView;
	Button retryButton;//页面服务器异常覆盖层的的重试按钮
	public int specialType;
	private String specialMore;
	private String dataUri;
	private RelativeLayout noResultLayout;//页面无商品覆盖层Layout
	
	PullToRefreshStaggeredGridView goodsGrid;	//主体商品内容Grid
	CheapGoodsAdapter goodsAdapter;
	ScrollViewLayout scrollLayout;//回到顶部layout
	private Button backToTopButton;//回到顶部按钮
	
	/**
	 * Passed to the adapter when it is built. onRequestSuccess adds to it only the goods of a
	 * final short page.
	 */
	private List<CheapGoods> goodsList = new LinkedList<CheapGoods>();
	int pageOffset = 0;
	int pageSize = 20;
	boolean hasMore = false;
	boolean loading = false;//防止重复加载
	/**
	 * Calls made while loading is true are dropped. Each of the three response callbacks sets it
	 * back to false.
	 */
	void loadGoods(boolean refresh){
		if(!loading){
			loading = true;
			ServerApi.getInstance(this).searchTidalBenefits(keyword, pageSize, pageOffset, refresh, this,"SearchKewordResultActivity");
		}
	}

	private void initViews(){
		goodsGrid = (PullToRefreshStaggeredGridView)findViewById(R.id.product_list);
		backToTopButton = (Button) findViewById(R.id.scroll_back_top_button);
		noResultLayout = (RelativeLayout)findViewById(R.id.no_goods_layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footer = inflater.inflate(R.layout.loading,null);  
		goodsGrid.getRefreshableView().setFooterView(footer);
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);

		scrollLayout = (ScrollViewLayout)findViewById(R.id.scrolllayout);
		goodsAdapter = new CheapGoodsAdapter(this, true,goodsList);
		goodsGrid.setAdapter(goodsAdapter);
		scrollLayout.bindViews(goodsGrid, backToTopButton);
		if(goodsList.size() > 0){
			goodsAdapter.setGoods(goodsList);
		}
		goodsAdapter.notifyDataSetChanged();

		backToTopButton.setOnClickListener(new SearchKeywordRefreshClickListener(this));
		goodsGrid.setOnLoadmoreListener(new SearchKeywordLoadMoreListener(this));
		goodsGrid.setOnRefreshListener(new SearchKeywordRefreshListener(this));
		scrollLayout.setOnChildTouchListerner(new SearchKeywordListener(this));
	}	

	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		super.onRequestSuccess(request, response);
		loading = false;
		if(((DataArrayResponse)response).getData() != null
				&& ((DataArrayResponse)response).getData().size() > 0){
			// Offset 0 marks the first page. Its placeholders are reset before the goods are set,
			// and b() is called on the grid after they are set.
			if(pageOffset == 0)
				goodsAdapter.resetPlaceholders();
			goodsAdapter.setGoods(((DataArrayResponse)response).getData());
			goodsAdapter.notifyDataSetChanged();
			if(pageOffset == 0){
				goodsGrid.getRefreshableView().b();
			}
			// Example with pageSize 20: a page of 20 goods moves pageOffset to 20, sets hasMore
			// and shows the loading footer, while a page of 13 clears hasMore and hides the
			// footer.
			if(pageSize == ((DataArrayResponse)response).getData().size()){
				pageOffset += pageSize;
				hasMore = true;
				goodsGrid.getRefreshableView().setFooterViewVisible(View.VISIBLE);
				goodsGrid.onRefreshComplete();
			}else{
				hasMore = false;
				goodsList.addAll(((DataArrayResponse)response).getData());
				goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
				goodsGrid.onRefreshComplete();
			}
		}else{
			hasMore = false;
			// An empty result shows the no-goods layer only on the first page. On later pages only
			// the footer is hidden.
			if(pageOffset == 0){
				noResultLayout.setVisibility(View.VISIBLE);
			}
			goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
			goodsGrid.onRefreshComplete();
		}
	}
	@Override
	public void onRequestError(ApiRequest request, String msg) {
		super.onRequestError(request, msg);
		goodsGrid.onRefreshComplete();
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		// errorView is looked up in onCreate before any request is sent, so it is set whenever a
		// response arrives.
		errorView.setVisibility(View.VISIBLE);
		loading = false;
	}
	@Override
	public void onRequestException(ApiRequest request, Throwable e) {
		super.onRequestException(request, e);
		goodsGrid.onRefreshComplete();
		goodsGrid.getRefreshableView().setFooterViewVisible(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		loading = false;
	}
	@Override
	public void onBackPressed() {
		// When AppPreferences counts exactly one other activity, MainActivity is opened before
		// this screen finishes.
		if(AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1){
			super.openActivity(MainActivity.class);
		}
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_page_layout);
		errorView = findViewById(R.id.server_error);
		retryButton = (Button) errorView.findViewById(R.id.network_status_retry);
		specialType = getIntent().getIntExtra("special_type", 0);
		specialMore = getIntent().getStringExtra("special_more");
		dataUri = getIntent().getDataString();
		// A data URI overrides the extras: the keyword comes from the URI and specialType is
		// forced to 1, so the title shows the keyword.
		if(dataUri != null){
			keyword = UrlParser.parse(dataUri, "utf-8").getParameter("keyword");
			specialType = 1;
		}else{
			keyword = getIntent().getStringExtra("keyword");
		}
		if(specialType == 1){
			setTitleText(keyword);
		}else{
			setTitleText(specialMore);
		}
		// initViews must run before loadGoods, because the response handlers use goodsGrid and
		// goodsAdapter.
		initViews();
		loadGoods(true);
		retryButton.setOnClickListener(new SearchKeywordRetryClickListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		ApiManager.getService().cancelAll("GOODS_TG");
	}
}
