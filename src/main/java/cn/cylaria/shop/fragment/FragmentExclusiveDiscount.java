/*
 * Brand discount screen with a category strip, a filter panel that slides in and out, and a paged
 * brand list. loadTags fetches the categories once; on success the first category's id becomes
 * categoryId, topIndicator and categoryGrid are filled, and loadBrands follows. Brand responses
 * are added to brandAdapter, and offset advances by pageSize only when a full page arrives. An
 * empty or failed first page shows emptyLayout instead. The callbacks share hasMore, offset and
 * categoryId, while showPanel and hidePanel set panelOpen and animate contentPanel.
 */
package cn.cylaria.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.BrandListAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.BrandListData;
import cn.cylaria.dg.api.javabeans.BrandListRequest;
import cn.cylaria.dg.api.javabeans.Cates;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.TypeRequest;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.dg.xlistview.XListViewListener;

import com.lorsatro.diy.widget.TopIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description: APP专享折扣主页面类
 *
 */
public class FragmentExclusiveDiscount extends BaseFragment implements XListViewListener {

	View loadingView;
	private View overlayView;
	private ImageView arrowView;
	private ImageView filterIcon;
	private GridView categoryGrid;
	RelativeLayout filterPanel;
	/**
	 * Built in the same order as categories on each category response, so index i names
	 * categories.get(i).
	 */
	ArrayList<String> categoryNames = new ArrayList<String>();
	List<Cates> categories = new ArrayList<Cates>();
	CategoryAdapter2 categoryAdapter;
	Button filterButton;
	TopIndicator topIndicator;
	/**
	 * Set at the start of showPanel and hidePanel, before their animations finish.
	 */
	boolean panelOpen;
	private LinearLayout titleLayout;
	private RelativeLayout contentPanel;
	private RelativeLayout emptyLayout;
	private RelativeLayout sortLayout;
	private RelativeLayout categoryLayout;
	private TextView filterTitle;
	private XListView listView;
	private BrandListAdapter brandAdapter;
	private View headerView;
	private List<BrandListData> brandList = new ArrayList<BrandListData>();
	
	/**
	 * Set when the category response succeeds and cleared by onText and onFailure, which lets
	 * loadTags request again.
	 */
	private boolean categoriesLoaded;
	/**
	 * True after a brand page came back full (size at least pageSize) and false after a short,
	 * empty or text response.
	 */
	private boolean hasMore = true;
	int selectedCategory = 0;
	/**
	 * Position of the next brand page to request. A value of 0 marks the first page, which the
	 * callbacks treat specially: old rows are cleared, the list scrolls to the top, and the empty
	 * view is toggled.
	 */
	int offset = 0;
	public static int page = 1;
	private int pageSize = 20;
	/**
	 * Stays 0 until a category response sets it to the first category's cid.
	 */
	int categoryId = 0;
	
	private View.OnClickListener clickListener = new ExclusiveDiscountClickListener(this);
	
	/**
	 * Depends on the inflated view. Some views get clickListener here and the rest in bindClicks;
	 * initList runs last because it needs listView.
	 */
	private void initViews() {
		titleLayout = (LinearLayout) getView().findViewById(R.id.lay_sign_main);
		filterTitle = (TextView) getView().findViewById(R.id.tx_serarch);
		filterButton = (Button) getView().findViewById(R.id.re_loading_btn);
		loadingView = getView().findViewById(R.id.loading);	
		listView = (XListView) getView().findViewById(R.id.list_view);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		filterIcon = (ImageView) getView().findViewById(R.id.iv_showlist_brand_discount);
		sortLayout = (RelativeLayout) getView().findViewById(R.id.rel_showlist_brand_discount);
		sortLayout.setOnClickListener(clickListener);
		categoryLayout = (RelativeLayout) getView().findViewById(R.id.rel_arrow_up_homepage);
		categoryLayout.setOnClickListener(clickListener);
		contentPanel = (RelativeLayout) getView().findViewById(R.id.content_panel);
		filterIcon.setOnClickListener(clickListener);
		overlayView = getView().findViewById(R.id.v_touch_homepage);
		overlayView.setOnClickListener(clickListener);
		arrowView = (ImageView) getView().findViewById(R.id.iv_arrow_up_homepage);
		categoryGrid = (GridView) getView().findViewById(R.id.category_grid);
		filterPanel = (RelativeLayout) getView().findViewById(R.id.filter_panel);
		emptyLayout = (RelativeLayout) getView().findViewById(R.id.empty_layout);
		arrowView.setOnClickListener(clickListener);
		topIndicator = (TopIndicator) getView().findViewById(R.id.top_indicator);
		topIndicator.setOnTopIndicatorListener(new CategorySelectListener(this));
		initList();
	}
	
	private void initList() {
		brandAdapter = new BrandListAdapter(getActivity(), true);
		// Inflated without a parent, and added as a header before setAdapter is called.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main_header, null);
		listView.addHeaderView(headerView);
		listView.setAdapter(brandAdapter);
	}
	
	private void bindClicks() {
		titleLayout.setOnClickListener(clickListener);
		filterTitle.setOnClickListener(clickListener);
		filterButton.setOnClickListener(clickListener);
	}
	
	/**
	 * panelOpen is cleared at once. contentPanel then slides up 500 px over 500 ms, and
	 * HideAnimationListener, built with this fragment, receives the animation events.
	 */
	final void hidePanel() {
		panelOpen = false;
		Animation slide = new TranslateAnimation(0, 0, 0, -500);
		slide.setDuration(500);
		slide.setInterpolator(new AccelerateDecelerateInterpolator());
		slide.setAnimationListener(new HideAnimationListener(this));
		contentPanel.startAnimation(slide);
	}
	
	/**
	 * filterPanel is made visible, clickable and focusable before contentPanel slides down from
	 * -200 px to its place over 500 ms.
	 */
	final void showPanel() {
		panelOpen = true;
		filterPanel.setVisibility(View.VISIBLE);
		filterPanel.setClickable(true);
		filterPanel.setFocusable(true);
		Animation slide = new TranslateAnimation(0, 0, -200, 0);
		slide.setDuration(500);
		slide.setInterpolator(new AccelerateDecelerateInterpolator());
		slide.setAnimationListener(new ShowAnimationListener(this));
		contentPanel.startAnimation(slide);
	}
	
	/**
	 * Stops both list indicators and turns pull-to-load off, which stays off until onLoadMore
	 * turns it on again.
	 */
	private void finishLoading() {
		listView.stopLoadMore();
		listView.stopRefresh();
		listView.setPullLoadEnable(false);
	}
	
	void loadBrands(boolean refreshLoading) {
		// Requests pageSize brands at the current offset within categoryId, with the tag
		// "GOODS_TG". For example, after two full pages of 20, offset is 40.
		ServerApi.getInstance(getActivity()).loadSpecialList(pageSize, offset, categoryId, refreshLoading, this, "GOODS_TG");
	}
	
	public void loadTags() {
		if (!categoriesLoaded) {
			ServerApi.getInstance(getActivity()).loadTypes("m=special&a=tags&source=wgc_android&", this);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_exclusive_discount, container, false);
	}
	
	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		loadingView.setVisibility(View.GONE);
		// TypeRequest responses carry categories and BrandListRequest responses carry brands; any
		// other request only hides the loading view.
		if (request instanceof TypeRequest) {
			categoriesLoaded = true;
			List<Cates> cates = ((DataArrayResponse)response).getData();
			if (cates != null && cates.size() > 0) {
				// The first category becomes the active one, so its cid must be a decimal integer
				// string for parseInt.
				categoryId = Integer.parseInt(cates.get(0).getCid());
				categories.clear();
				categories.addAll(cates);
				topIndicator.setCategories(getActivity(), cates);
				categoryNames.clear();
				for (int i=0; i<categories.size(); i++) {
					categoryNames.add(categories.get(i).getName());
				}
				// A fresh adapter is built each time, with index 0 selected to match the
				// categoryId just set.
				categoryAdapter = null;
				categoryAdapter = new CategoryAdapter2(this);
				categoryAdapter.setSelectedIndex(0);
				categoryGrid.setAdapter(categoryAdapter);
			}
			// Brands are loaded even when the category list came back empty, and categoryId then
			// keeps its earlier value (0 at first).
			loadBrands(hasMore);
		} else if (request instanceof BrandListRequest) {
			List<BrandListData> _list = ((DataArrayResponse)response).getData();
			if (_list != null && _list.size() > 0) {
				if (offset == 0) {
					brandAdapter.clearBrands();
					emptyLayout.setVisibility(View.GONE);
				}
				brandAdapter.setBrands(_list);
				brandAdapter.notifyDataSetChanged();
				if (offset == 0) {
					listView.setSelection(0);
				}
				// With pageSize 20, a page of 20 rows moves offset to 20 and keeps hasMore true. A
				// page of 12 rows sets hasMore to false, turns pull-to-load off and leaves offset
				// unchanged.
				if (pageSize <= _list.size()) {
					offset += pageSize;
					hasMore = true;
				} else {
					hasMore = false;
					listView.setPullLoadEnable(false);
				}
				listView.stopLoadMore();
				listView.stopRefresh();
				// This check runs after offset may have advanced, so it is true only for a short
				// first page. For example, 12 rows keep offset at 0 and the header is removed,
				// while 20 rows move offset to 20 and the header stays.
				if (offset == 0) {
					emptyLayout.setVisibility(View.GONE);
					listView.removeHeaderView(headerView);
				}
			} else {
				// Only an empty first page clears the rows and shows the empty view.
				if (offset == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					brandAdapter.clearBrands();
				}
				hasMore = false;
				finishLoading();
			}
		}
	}
	
	@Override
	public void onText(ApiRequest request, String text) {
		super.onText(request, text);
		// Cleared so that the next loadTags call requests the categories again.
		categoriesLoaded = false;
		// Only a first page shows the empty view and drops the header; rows loaded on later pages
		// are kept.
		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.removeHeaderView(headerView);
		}
		hasMore = false;
		finishLoading();
	}
	
	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
		// Unlike onText, this leaves hasMore and pull-to-load unchanged, but stops the indicators.
		categoriesLoaded = false;
		listView.stopLoadMore();
		listView.stopRefresh();
		if (offset == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.removeHeaderView(headerView);
		}
	}
	
	@Override
	public void onRefresh() {
		// When another page is expected, hasMore is cleared before loadBrands(false) runs.
		// Otherwise the indicators stop and pull-to-load is turned off.
		if (hasMore) {
			hasMore = false;
			loadBrands(hasMore);
		} else {
			finishLoading();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews must come first, because bindClicks uses the views it finds.
		initViews();
		bindClicks();
	}

	@Override
	public void onLoadMore() {
		offset = 0;
		listView.stopLoadMore();
		listView.setPullLoadEnable(true);
		hasMore = true;
		loadBrands(hasMore);
		
	}

}
