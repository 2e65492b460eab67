/*
 * Runs the shop home screen: it inflates the layout, binds its widgets and asks ServerApi for one
 * index-head response that fills the banner, four category slots, four recommendation slots and up
 * to three flash-sale slots, then requests cheap goods page by page. Results arrive through
 * onSuccess, onText and onFailure, which branch on the request class: EventRequest for the ad,
 * IndexAllHeadRequest for the head, and any other request for a goods page. onCreateView must run
 * before onActivityCreated, because bindViews reads getView() and setupAdapterAndListeners uses
 * views from both. The pageOffset, pageSize and hasMore fields tie the goods requests together,
 * and the static needRefresh flag lets other code force a reload from the top.
 */
package cn.cylaria.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.wgc.activity.MainActivity;
import cn.cylaria.shop.adapter.CheapGoodsAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.Cates;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.EventData;
import cn.cylaria.dg.api.javabeans.EventRequest;
import cn.cylaria.dg.api.javabeans.Imgs;
import cn.cylaria.dg.api.javabeans.IndexAllHeadData;
import cn.cylaria.dg.api.javabeans.IndexAllHeadRequest;
import cn.cylaria.dg.api.javabeans.Recommend;
import cn.cylaria.dg.api.javabeans.Seckill;
import cn.cylaria.dg.util.CountdownTimer;
import cn.cylaria.dg.util.DateUtils;
import cn.cylaria.dg.util.NetworkUtils;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlTracker;
import cn.cylaria.shop.widget.GelleryPicView;
import cn.cylaria.shop.widget.MyLineLayout;
import cn.cylaria.shop.widget.MyRelativeLayout;
import cn.cylaria.shop.widget.NoScrollGridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lorsatro.diy.util.MiscUtil;
import com.lorsatro.diy.widget.SalesGoodsLayout;
import com.lorsatro.diy.widget.TopIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentHomePage extends BaseFragment {
	
	/**
	 * onActivityResult compares the incoming code with this value, and a match together with
	 * RESULT_OK switches MainActivity to tab 2.
	 */
	public static int requestCode = 1;
	
	/**
	 * Being static, the flag is shared by every instance. While it is true, loadData passes false
	 * as the last argument of loadIndexHead, and refreshData scrolls to the top and resets
	 * pageOffset; refreshData clears it only after loadData has read it.
	 */
	public static boolean needRefresh = false;
	
	/** 						Handler处理						*/
	Handler handler;

	/**
	 * Built in onActivityCreated with memory and disk caching, before any response can reach the
	 * displayImage calls.
	 */
	DisplayImageOptions imageOptions;

	/**
	 * Its mode switches between BOTH and PULL_FROM_START depending on whether the last goods page
	 * was full, which turns the load-more pull at the end on or off.
	 */
	PullToRefreshScrollView scrollView;
	TopIndicator topIndicator;
	TextView updateTipText;
	/**
	 * Shows the server tip, the flashsale label, or tip2 when no countdown is started.
	 */
	TextView countdownText;
	/** 首页秒杀部分大层 */
	private LinearLayout seckillWrapper;
	
	/**
	 * Holds the sale items themselves; it can be hidden while seckillWrapper stays visible and
	 * shows only tip2.
	 */
	LinearLayout seckillLayout;
	/** 无网络没有加载的View */
	View emptyView;
	/**
	 * Shares clickListener with the search views.
	 */
	Button retryButton;
	private TextView searchText;
	private LinearLayout searchBar;
	/** 推荐部分的第1,2,3,4项TextView */
	private TextView recommendTitle1;
	private TextView recommendDesc1;
	private TextView recommendTitle2;
	private TextView recommendDesc2;
	private TextView recommendTitle3;
	private TextView recommendDesc3;
	private TextView recommendTitle4;
	private TextView recommendDesc4;
	/** 推荐部分的第1,2,3,4项Layout */
	private MyLineLayout recommendItem1Layout;
	private MyRelativeLayout recommendItem4Layout;
	private MyRelativeLayout recommendItem3Layout;
	private MyRelativeLayout recommendItem2Layout;
	TextView seckillTip1;
	TextView seckillTip2;
	TextView seckillTip3;
	/** 秒杀部分的第1,2,3项图片 */
	private ImageView seckillImage1;
	private ImageView seckillImage2;
	private ImageView seckillImage3;
	/** 推荐部分的第1,2,3,4项图片 */
	private ImageView recommendImage1;
	private ImageView recommendImage2;
	private ImageView recommendImage3;
	private ImageView recommendImage4;
	/** 分类部分第一项 */
	private TextView categoryName1;
	private ImageView categoryImage1;
	/** 分类部分第二项 */
	private TextView categoryName2;
	private ImageView categoryImage2;
	/** 分类部分第三项 */
	private TextView categoryName3;
	private ImageView categoryImage3;
	/** 分类部分第四项 */
	private TextView categoryName4;
	private ImageView categoryImage4;
	private NoScrollGridView goodsGrid;
	/** 热销商品加载更多 */
	RelativeLayout loadMoreLayout;
	private TextView seckillPrice1;
	/** 秒杀部分的第1,2,3项链接Layout */
	private MyLineLayout seckillItem1Layout;
	
	Button promoButton1;
	private TextView seckillOriginal1;
	private TextView seckillPrice2;
	private TextView seckillOriginal2;
	Button promoButton2;
	private TextView seckillPrice3;
	private TextView seckillOriginal3;
	private MyLineLayout seckillItem3Layout;
	private MyLineLayout seckillItem2Layout;
	
	private SalesGoodsLayout salesGoodsLayout;
	/**
	 * 首页广告页面
	 */
	private GelleryPicView banner;
	
	
	/* Slidemenu */
	private ImageView menuButton;
	RelativeLayout slidePanel;
	
	private ImageView closeButton;
	private RelativeLayout shortcutLayout1;
	private RelativeLayout shortcutLayout2;
	private RelativeLayout animatedPanel;
	private GridView categoryGrid;
	/**
	 * Replaced by a new instance on every head response that has categories, and reset to index 0
	 * in onResume.
	 */
	private CategoryAdapter categoryAdapter;
	
	/**
	 * Kept parallel to categories, so entry i is the name of categories.get(i); both are rebuilt
	 * together in onSuccess.
	 */
	ArrayList<String> categoryNames;
	List<Cates> categories;
	/**
	 * Reset to 0 in onResume together with the top indicator tab.
	 */
	int indicatorIndex;
	/**
	 * Set to true at the start of slideInPanel and to false at the start of slideOutPanel, before
	 * the animation ends.
	 */
	boolean panelOpen;
	
	private View moreView;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Keeps at most one decimal, so 8.5 prints "8.5" and 8.0 prints "8".
	 */
	DecimalFormat discountFormat;
	/**
	 * Stays null until setupAdapterAndListeners, and refreshData reads null as "not set up yet"
	 * and loads anyway.
	 */
	CheapGoodsAdapter goodsAdapter = null;
	/**
	 * A response with at least this many items counts as a full page, so another page may follow.
	 */
	private int pageSize;
	/** 跳过的元素 */
	int pageOffset;
	/**
	 * Lets loadOnVisible show the loading view only until the first head response or error
	 * arrives.
	 */
	private boolean loaded;
	/**
	 * Set to false when a goods page comes back short or empty.
	 */
	boolean hasMore;
	boolean requestDone;
	/**
	 * The same list object is handed to CheapGoodsAdapter, so it is cleared and refilled in place
	 * on the first page rather than replaced.
	 */
	List<CheapGoods> cheapGoods;
	
	boolean firstLoad;
	/**
	 * Filled from getTip2 and shown when no countdown is started.
	 */
	String tipText;
	/** 活动时间时长 */
	String seckillTime;
	
	/**
	 * One instance serves the search views, the retry button, the panel controls and both promo
	 * buttons.
	 */
	private View.OnClickListener clickListener;
	
	
	/**
	 * Only plain values are set here. The click listener and the handler get a reference to this
	 * fragment, while views and image options wait for the lifecycle callbacks.
	 */
	public FragmentHomePage() {
		discountFormat = new DecimalFormat("#0.#");
		goodsAdapter = null;
		pageSize = 10;
		// 跳过的元素
		pageOffset = 0;
		loaded = false;
		hasMore = true;
		requestDone = true;
		cheapGoods = new LinkedList<CheapGoods>();
		firstLoad = true;
		tipText = "";
		seckillTime = "7200";
		categoryNames = new ArrayList<String>();
		categories = new ArrayList<Cates>();
		indicatorIndex = 0;
		
		/*********** 	Listener	*************/
		clickListener = new HomePageClickListener(this);
		
		/*********** 	Handler		*************/
		handler = new HomePageHandler(this);
		
	}
	
	/** 绑定首页各部分的控件及点击监听 */
	private void bindViews() {
		// Every lookup goes through getView(), so this must run after onCreateView has returned
		// the root view; onActivityCreated calls it.
		promoButton1 = (Button) getView().findViewById(R.id.btn_totop);
		promoButton2 = (Button) getView().findViewById(R.id.btn_tobao);
		seckillWrapper = (LinearLayout) getView().findViewById(R.id.pInseckillWrapper);
		banner = (GelleryPicView) getView().findViewById(R.id.pInbannerid);

		categoryName1 = (TextView) getView().findViewById(R.id.pIncategoryHint1);
		categoryName2 = (TextView) getView().findViewById(R.id.pIncategoryHint2);
		categoryName3 = (TextView) getView().findViewById(R.id.pIncategoryHint3);
		categoryName4 = (TextView) getView().findViewById(R.id.pIncategoryHint4);
		seckillPrice1 = (TextView) getView().findViewById(R.id.pIS1seckillPriceid);
		seckillPrice2 = (TextView) getView().findViewById(R.id.pIS2seckillPriceid);
		seckillPrice3 = (TextView) getView().findViewById(R.id.pIS3seckillPriceid);
		seckillOriginal1 = (TextView) getView().findViewById(R.id.pInseckillOriginal);
		seckillOriginal2 = (TextView) getView().findViewById(R.id.pInseckillOriginal2);
		seckillOriginal3 = (TextView) getView().findViewById(R.id.pInseckillOriginal3);
		recommendTitle1 = (TextView) getView().findViewById(R.id.pInRecommendTitle1id);
		recommendTitle2 = (TextView) getView().findViewById(R.id.pInRecommendTitle2id);
		recommendTitle3 = (TextView) getView().findViewById(R.id.pInRecommendTitle3id);
		recommendTitle4 = (TextView) getView().findViewById(R.id.pInRecommendTitle4id);
		recommendDesc1 = (TextView) getView().findViewById(R.id.pInRecommendDesc1id);
		recommendDesc2 = (TextView) getView().findViewById(R.id.pInRecommendDesc2);
		recommendDesc3 = (TextView) getView().findViewById(R.id.pInRecommendDesc3);
		recommendDesc4 = (TextView) getView().findViewById(R.id.pInRecommendDesc4);
		
		seckillTip1 = (TextView) getView().findViewById(R.id.S1seckillTip1id);
		seckillTip2 = (TextView) getView().findViewById(R.id.S1seckillTip2id);
		seckillTip3 = (TextView) getView().findViewById(R.id.S1seckillTip3id);
		categoryImage1 = (ImageView) getView().findViewById(R.id.pIncategoryImage1);
		categoryImage2 = (ImageView) getView().findViewById(R.id.pIncategoryImage2);
		categoryImage3 = (ImageView) getView().findViewById(R.id.pIncategoryImage3);
		categoryImage4 = (ImageView) getView().findViewById(R.id.pIncategoryImage4);
		recommendImage1 = (ImageView) getView().findViewById(R.id.recommendImage1id);
		recommendImage2 = (ImageView) getView().findViewById(R.id.recommendImage2id);
		recommendImage3 = (ImageView) getView().findViewById(R.id.recommendImage3id);
		recommendImage4 = (ImageView) getView().findViewById(R.id.recommendImage4id);
		seckillImage1 = (ImageView) getView().findViewById(R.id.pIS1seckillImage1id);
		seckillImage2 = (ImageView) getView().findViewById(R.id.pIS2seckillImage2id);
		seckillImage3 = (ImageView) getView().findViewById(R.id.pIS3seckillImage3id);
		seckillItem1Layout = (MyLineLayout) getView().findViewById(R.id.pInseckillItem1Layout);
		seckillItem2Layout = (MyLineLayout) getView().findViewById(R.id.pInseckillItem2Layout);
		seckillItem3Layout = (MyLineLayout) getView().findViewById(R.id.pInseckillItem3Layout);
		
		recommendItem1Layout = (MyLineLayout) getView().findViewById(R.id.recommendItem1Layout);
		recommendItem2Layout = (MyRelativeLayout) getView().findViewById(R.id.recommendItem2Layout);
		recommendItem3Layout = (MyRelativeLayout) getView().findViewById(R.id.recommendItem3Layout);
		recommendItem4Layout = (MyRelativeLayout) getView().findViewById(R.id.recommendItem4Layout);
		
		seckillLayout = (LinearLayout) getView().findViewById(R.id.inpSeckillLayout);
		salesGoodsLayout = (SalesGoodsLayout) getView().findViewById(R.id.inpSalesGoodsLayout);

		closeButton = (ImageView) getView().findViewById(R.id.iv_arrow_up_homepage);
		shortcutLayout1 = (RelativeLayout) getView().findViewById(R.id.rel_showlist_homepage);
		// The shortcut layouts, close arrow, touch area and menu icon all use the shared
		// clickListener, so that listener must tell them apart by view.
		shortcutLayout1.setOnClickListener(clickListener);
		shortcutLayout2 = (RelativeLayout) getView().findViewById(R.id.rel_arrow_up_homepage);
		shortcutLayout2.setOnClickListener(clickListener);
		animatedPanel = (RelativeLayout) getView().findViewById(R.id.pInprocutPanel);
		closeButton.setOnClickListener(clickListener);
		moreView = getView().findViewById(R.id.v_touch_homepage);
		moreView.setOnClickListener(clickListener);
		menuButton = (ImageView) getView().findViewById(R.id.iv_showlist);
		categoryGrid = (GridView) getView().findViewById(R.id.pInclassifyView);

		slidePanel = (RelativeLayout) getView().findViewById(R.id.pInprocutWrap);
		menuButton.setOnClickListener(clickListener);
		topIndicator = (TopIndicator) getView().findViewById(R.id.pInshopFragmentTab);
		// Category switches from the top tab strip go through CatesSelectListener, not
		// clickListener.
		topIndicator.setOnTopIndicatorListener(new CatesSelectListener(this));
	}
	
	/**
	 * Needs goodsGrid and scrollView from onCreateView and the promo buttons and banner from
	 * bindViews. It starts the first head request, sizes the banner to a third of the screen width
	 * (1080 px wide gives 360 px tall), and requests the ad only when the stored ad time is over
	 * twelve hours old; Long.valueOf throws if that stored value is not numeric.
	 */
	private void setupAdapterAndListeners() {
		goodsAdapter = new CheapGoodsAdapter(getActivity(), true, cheapGoods);
		goodsGrid.setAdapter(goodsAdapter);
		scrollView.setOnLoadingMoreListener(new PullStartRefreshListener(this));
		
		scrollView.setOnRefreshListener(new PullRefreshListener(this));
		
		scrollView.setOnOnPullDownRefreshListener(new PullStateListener(this));
		((ScrollView) scrollView.getRefreshableView())
		.setOnTouchListener(new TopButtonTouchListener(this));
		promoButton1.setOnClickListener(clickListener);
		promoButton2.setOnClickListener(clickListener);
		loadData();
		double d = AppPreferences.peekInstance().getDisplayMetrics().widthPixels/3.0;
		RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,(int)d);
		banner.setLayoutParams(r);
		
		if(DateUtils.isOlderThanTwelveHours(Long.valueOf(AppPreferences.getInstanceFromApp().getAdLastTime()))) loadAd();
	}
	
	
	/**
	 * Passing 0 to setVisibility means VISIBLE. The panel becomes visible and clickable at once,
	 * then slides down from 200 px above its place over 500 ms, and the listener runs when the
	 * slide ends.
	 */
	final void slideInPanel() {
		panelOpen = true;
		slidePanel.setVisibility(0);
		slidePanel.setClickable(true);
		slidePanel.setFocusable(true);
		TranslateAnimation trans = new TranslateAnimation(0.0F, 0.0F, -200F, 0.0F);
		trans.setDuration(500L);
		trans.setInterpolator(new AccelerateDecelerateInterpolator());
		trans.setAnimationListener(new ShowOnAnimationEndListener(this));
		animatedPanel.startAnimation(trans);
	}

	/**
	 * Unlike slideInPanel, this leaves the panel visible while it slides 500 px up, and
	 * HideAndDisableOnAnimationEndListener takes over once the animation finishes.
	 */
	final void slideOutPanel() {
		panelOpen = false;
		TranslateAnimation trans = new TranslateAnimation(0.0F, 0.0F, 0.0F, -500F);
		trans.setDuration(500L);
		trans.setInterpolator(new AccelerateDecelerateInterpolator());
		trans.setAnimationListener(new HideAndDisableOnAnimationEndListener(this));
		animatedPanel.startAnimation(trans);
	}


	/**
	 * The answer comes back as an EventRequest in onSuccess, which preloads its image.
	 */
	private void loadAd() {
		ServerApi.getInstance(getActivity()).loadEvents(this, "Ad");
	}
	
	/**
	 * All three branches send the same head request; only the last argument differs, false when
	 * the guide state equals AppFlags.mainGuideState or a refresh is pending, and true otherwise.
	 */
	final void loadData() {
		if(AppPreferences.getInstanceFromApp().getMainActivityGuide()==AppFlags.mainGuideState)
		{
			ServerApi.getInstance(getActivity()).loadIndexHead(
					this, "MAIN_TG", false);
		}
		else if(needRefresh)
		{
			ServerApi.getInstance(getActivity()).loadIndexHead(
					this, "MAIN_TG", false);
		}
		else
		{
			ServerApi.getInstance(getActivity()).loadIndexHead(
					this, "MAIN_TG", true);
		}
		
	}

	/**
	 * The same request as loadPageData, reachable from the pull listeners; it uses whatever
	 * pageOffset the last full page left.
	 */
	final void loadMoreData() {
		ServerApi.getInstance(getActivity()).loadRecommendAll(
				pageSize,
				pageOffset, this, "MAIN_TG");
	}

	/**
	 * Called after each successful head response, so the goods grid reloads at the current offset,
	 * which is 0 after a refresh.
	 */
	private void loadPageData() {
		ServerApi.getInstance(getActivity()).loadRecommendAll(
				pageSize,
				pageOffset, this, "MAIN_TG");
	}

	/**
	 * Divides the current price by the old one and multiplies by 10, then adds the discount
	 * suffix: 85 and 100 give 8.5, shown as "8.5" plus the suffix. Double.valueOf throws on null
	 * or non-numeric text, and an old price of 0 gives infinity or NaN instead of an exception.
	 */
	private String calcDiscount(String currentPrice, String oldPrice) {
		double val = (Double.valueOf(currentPrice).doubleValue() / Double
				.valueOf(oldPrice).doubleValue()) * 10D;
		return (new StringBuilder(String.valueOf(discountFormat.format(val))))
				.append(getActivity().getString(R.string.discount)).toString();
	}
	
	/**	 
	 * 创建倒计时并开始向 handler 发送消息
	 * @param remainingTime 
	 */
	void startCountdown(long remainingTime) {
		// The timer lives in the static AppFlags field, so one timer is created once and reused.
		// Each start hands it this fragment's handler and a new listener, and callers here pass
		// milliseconds (seconds times 1000).
		if (AppFlags.countdownTimer == null)
		{
			AppFlags.countdownTimer = new CountdownTimer();
		}
		AppFlags.countdownTimer.start(
				handler,
				remainingTime,
				new CountdownListener(this));
	}

	
	/**	 seckill
	 * @param seckillItems 
	 */
	private void bindSeckillClicks(List<Seckill> seckillItems) {
		
		// All three listeners get the same list, and they are replaced on every head response that
		// shows the sale.
		seckillItem1Layout.setOnClickListener(new FirstSeckillClickListener(this, seckillItems));
		seckillItem2Layout.setOnClickListener(new SecondSeckillClickListener(this, seckillItems));
		seckillItem3Layout.setOnClickListener(new ThirdSeckillClickListener(this, seckillItems));
		
	}
	
	/**	 recommend
	 * @param recommendItems 
	 */
	private void bindRecommendClicks(List<Recommend> recommendItems) {
		
		// Same pattern as the flash-sale slots: four listeners share the current recommendation
		// list.
		recommendItem1Layout.setOnClickListener(new FirstRecommendClickListener(this, recommendItems));
		recommendItem2Layout.setOnClickListener(new SecondRecommendClickListener(this, recommendItems));
		recommendItem3Layout.setOnClickListener(new ThirdRecommendClickListener(this, recommendItems));
		recommendItem4Layout.setOnClickListener(new HomeRecommendClickListener(this, recommendItems));
		
	}

	private void bindCategoryClicks(final List<Cates> categoryItems) {
		// The image and the name of each slot get their own listener. Both hold the categories
		// field itself, which is cleared and refilled in place, so they see later responses.
		categoryImage1.setOnClickListener(new HomeCatesFirstClickListener(this, categoryItems));
		categoryImage2.setOnClickListener(new HomeCatesSecondClickListener(this, categoryItems));
		categoryImage3.setOnClickListener(new HomeCatesThirdClickListener(this, categoryItems));
		categoryImage4.setOnClickListener(new HomeCatesFourthClickListener(this, categoryItems));
		categoryName1.setOnClickListener(new HomeCatesFirstItemClickListener(this, categoryItems));
		categoryName2.setOnClickListener(new HomeCatesSecondItemClickListener(this, categoryItems));
		categoryName3.setOnClickListener(new HomeCatesThirdItemClickListener(this, categoryItems));
		categoryName4.setOnClickListener(new HomeCatesFourthItemClickListener(this, categoryItems));
	}
	
	/**
	 * Returns early once the adapter exists and no refresh is pending. Before setup, or when
	 * needRefresh is set, it reloads; with needRefresh and a scroll view it first scrolls to 0,0
	 * and sets pageOffset to 0 so the next goods response counts as the first page.
	 */
	public void refreshData() {
		if(goodsAdapter != null && !needRefresh)
			return;
		if(needRefresh && scrollView != null)
		{
			ScrollView rootView = (ScrollView)scrollView.getRefreshableView();
			rootView.scrollTo(0, 0);
			pageOffset = 0 ;
		}
		loadData();
		needRefresh = false;
	}

	
	public void loadOnVisible() {
		// No loading view is shown when offline or after the first head result, so emptyView or
		// the content stays on screen.
		if(!loaded && NetworkUtils.isNetworkAvailable(getActivity())){
			showLoading();
		}
	}

	/**
	 * Called from all three head callbacks, so the loading view is hidden on success, on a text
	 * reply and on failure.
	 */
	public void setLoaded(){
		loaded = true;
		hideLoading();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No parent is passed to inflate, and getView() is not set yet, so the views are looked up
		// on the returned root.
		View v = inflater.inflate(R.layout.activity_home_page, null);
		searchText = (TextView) v.findViewById(R.id.tx_serarch);
		searchBar = (LinearLayout) v.findViewById(R.id.lay_sign_main);
		goodsGrid = (NoScrollGridView) v.findViewById(R.id.pInpGridView1);
		scrollView = (PullToRefreshScrollView) v.findViewById(R.id.pInshopScroll);
		loadMoreLayout = (RelativeLayout) v.findViewById(R.id.pInloadMoreLayout);
		// Starts with pulls allowed from both ends; the goods callback narrows this to
		// PULL_FROM_START when no more pages remain.
		scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		scrollView.setFooterViewshow(false);
		updateTipText = (TextView) v.findViewById(R.id.inpupDateTime);
		countdownText = (TextView) v.findViewById(R.id.S2TimeHint);
		emptyView = v.findViewById(R.id.noNetwork);
		retryButton = (Button) v.findViewById(R.id.re_loading_btn);
		searchText.setOnClickListener(clickListener);
		searchBar.setOnClickListener(clickListener);
		retryButton.setOnClickListener(clickListener);
		return v;
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
		// The requestCode parameter shadows the static field, so this.requestCode refers to the
		// field.
		if(resultCode == Activity.RESULT_OK && requestCode == this.requestCode)
			((MainActivity)getActivity()).selectTab(2);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		// Set on every response type, including ones that carry no data.
		requestDone = true;
		
		/*************** 			EventRequest	**************************/
		if(request instanceof EventRequest) {
			// The image is only preloaded here, and ImageLoadListener receives both the loaded
			// image and the event data.
			DataResponse<EventData> data =  (DataResponse<EventData>)response;
			if(data != null && data.getData() != null &&
					!TextUtils.isEmpty(data.getData().getImage()))
				imageLoader.loadImage(data.getData().getImage(), new ImageLoadListener(this, data));
				
		} 
		/** 2.	 IndexAllHeadRequest	*/
		else if(request instanceof IndexAllHeadRequest) {
			// Called before the data check, so the loading view goes away even when the response
			// is empty.
			setLoaded();
			/*************** 			IndexAllHeadRequest	**************************/
			DataResponse<IndexAllHeadData> data =  (DataResponse<IndexAllHeadData>)response;
			
			/** 0. if 返回正确数据 */
			if(data != null && data.getData() != null) {
				banner.setFocusPic(data.getData().getFocuspic());
				List<Cates> cates = data.getData().getCates();
				/** 分类数据填充	*/
				if(cates != null && cates.size() > 0) {	
					// The list is refilled in place because the top indicator, the click listeners
					// and the new adapter all hold this same object.
					categories.clear();
					categories.addAll(cates);
					topIndicator.setCategories(getActivity(), categories);
					categoryNames.clear();
					for(int i=0; i<categories.size(); i++){
						categoryNames.add(categories.get(i).getName());
					}
					categoryAdapter=null;
					categoryAdapter = new CategoryAdapter(this);
					categoryAdapter.setSelectedIndex(0);
					categoryGrid.setAdapter(categoryAdapter);
				}
				List<Imgs> imgs = data.getData().getImgs();
				salesGoodsLayout.bind(getActivity(), imgs);
				/** 推荐数据填充	*/
				List<Recommend> recommends = data.getData().getRecommend();
				// categories is created in the constructor, so this check passes unless it was
				// reassigned; when a response has no cates, the previous categories are drawn
				// again.
				if(categories != null) {
					// Each category icon is an eighth of the screen width (1080 px gives 135 px
					// square), and one params object is shared by all four images.
					int width = AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels/8;
					ViewGroup.LayoutParams params = categoryImage1.getLayoutParams();
					params.height = width;
					params.width = width;
					
					if(categories.size() > 0) {
						categoryName1.setText(categories.get(0).getName());
						categoryImage1.setLayoutParams(params);
						if(!TextUtils.isEmpty(categories.get(0).getImage()))
							imageLoader.displayImage(categories.get(0).getImage()+"", categoryImage1, imageOptions);
					
					}
					if(categories.size() > 1) {
						categoryName2.setText(categories.get(1).getName()+"");
						categoryImage2.setLayoutParams(params);
						if(!TextUtils.isEmpty(categories.get(1).getImage()))
							imageLoader.displayImage(categories.get(1).getImage()+"", categoryImage2, imageOptions);
					
					}
					if(categories.size() > 2) {
						categoryName3.setText(categories.get(2).getName());
						categoryImage3.setLayoutParams(params);
						if(!TextUtils.isEmpty(categories.get(2).getImage()))
							imageLoader.displayImage(categories.get(2).getImage()+"", categoryImage3, imageOptions);
						
					}
					if(categories.size() > 3) {
						categoryName4.setText(categories.get(3).getName());
						categoryImage4.setLayoutParams(params);
						if(!TextUtils.isEmpty(categories.get(3).getImage()))
							imageLoader.displayImage(categories.get(3).getImage()+"", categoryImage4, imageOptions);
						
					}
					
					bindCategoryClicks(categories);
					
				}
				
				// Slots are filled by index, so with two recommendations slots 3 and 4 keep
				// whatever they showed before.
				if(recommends != null) {
					if(recommends.size() > 0) {
						
						if(!TextUtils.isEmpty(recommends.get(0).getDefault_pic()))
							imageLoader.displayImage(recommends.get(0).getDefault_pic()+ "",
									recommendImage1, imageOptions);
						
						/** 热卖推荐之 图片标题 */
						recommendTitle1.setText(recommends.get(0).getTitle());
						/** 热卖推荐之 图片描述 */
						recommendDesc1.setText(recommends.get(0).getDec());
					}
					
					if(recommends.size() > 1) {
						
						if(!TextUtils.isEmpty(recommends.get(1).getDefault_pic()))
							imageLoader.displayImage(recommends.get(1).getDefault_pic()+ "", recommendImage2, imageOptions);
					
						/** 热卖推荐之 图片标题 */
						recommendTitle2.setText(recommends.get(1).getTitle());
						/** 热卖推荐之 图片描述 */
						recommendDesc2.setText(recommends.get(1).getDec());
					}
					
					if(recommends.size() > 2) {
						
						if(!TextUtils.isEmpty(recommends.get(2).getDefault_pic()))
							imageLoader.displayImage(recommends.get(2).getDefault_pic()+ "", recommendImage3, imageOptions);

						/** 热卖推荐之 图片标题 */
						recommendTitle3.setText(recommends.get(2).getTitle());
						/** 热卖推荐之 图片描述 */
						recommendDesc3.setText(recommends.get(2).getDec());
					}
					
					if(recommends.size() > 3) {
						
						if(!TextUtils.isEmpty(recommends.get(3).getDefault_pic()))
							imageLoader.displayImage(recommends.get(3).getDefault_pic()+ "", recommendImage4, imageOptions);

						/** 热卖推荐之 图片标题 */
						recommendTitle4.setText(recommends.get(3).getTitle());
						/** 热卖推荐之 图片描述 */
						recommendDesc4.setText(recommends.get(3).getDec());
					}
					
					bindRecommendClicks(recommends);
					
				}
				
				/** 推荐秒杀 加载 */
				if(data.getData().getTip() != null && !data.getData().getTip().equals("")) {
					List<Seckill> seckills = data.getData().getSeckill();
					if(seckills != null && seckills.size() > 0) {
						
						if(!TextUtils.isEmpty(seckills.get(0).getDefault_pic()))
							imageLoader.displayImage(seckills.get(0).getDefault_pic()+ "", seckillImage1, imageOptions);
						
						if(seckills.size() > 1){
							
							if(!TextUtils.isEmpty(seckills.get(1).getDefault_pic()))
								imageLoader.displayImage(seckills.get(1).getDefault_pic()+ "", seckillImage2, imageOptions);
						}
						
						if(seckills.size() > 2) {
							
							if(!TextUtils.isEmpty(seckills.get(2).getDefault_pic()))
								imageLoader.displayImage(seckills.get(2).getDefault_pic()+ "", seckillImage3, imageOptions);
						}

						// Each sale image is a square of (screen width minus 180 dp in pixels)
						// divided by 3; if dpToPixels(180) returns 540 on a 1080 px screen, each
						// side is 180 px.
						int real =(AppPreferences.getInstanceFromApp().getDisplayMetrics().widthPixels-
								MiscUtil.dpToPixels(180.0F))/3;
						ViewGroup.LayoutParams paramss = seckillImage1.getLayoutParams();
						paramss.height = real;
						paramss.width = real;
						seckillImage1.setLayoutParams(paramss);
						ViewGroup.LayoutParams params2 = seckillImage2.getLayoutParams();
						params2.height = real;
						params2.width = real;
						seckillImage2.setLayoutParams(params2);
						ViewGroup.LayoutParams params3 = seckillImage3.getLayoutParams();
						params3.height = real;
						params3.width = real;
						seckillImage3.setLayoutParams(params3);
						
						// The price is the tg_yuan string followed by the raw price text, and the
						// line below shows the discount from calcDiscount.
						seckillPrice1.setText((new StringBuilder(String.valueOf(
								getActivity().getString(R.string.tg_yuan)))).append(seckills.get(0).getPrice()).toString());
						seckillOriginal1.setText(calcDiscount(seckills.get(0).getPrice(),
								seckills.get(0).getOriginalP()));
						
						if(seckills.size() > 1) {
							seckillPrice2.setText((new StringBuilder(String.valueOf(
									getActivity().getString(R.string.tg_yuan)))).append(seckills.get(1).getPrice()).toString());
							seckillOriginal2.setText(calcDiscount(seckills.get(1).getPrice(), 
									seckills.get(1).getOriginalP()));
						}
						
						if(seckills.size() > 2) {
							seckillPrice3.setText((new StringBuilder(String.valueOf(
									getActivity().getString(R.string.tg_yuan)))).append(seckills.get(2).getPrice()).toString());
							seckillOriginal3.setText(calcDiscount(seckills.get(2).getPrice(), 
									seckills.get(2).getOriginalP()));
						}
						
						bindSeckillClicks(seckills);
						// 0 means VISIBLE; the branches below may hide seckillLayout again.
						seckillLayout.setVisibility(0);
						seckillWrapper.setVisibility(0);
						tipText = data.getData().getTip2();
						if(!TextUtils.isEmpty(data.getData().getSeckill_time()))
							seckillTime = data.getData().getSeckill_time();
						countdownText.setText(data.getData().getTip()+ "");
						String remainingString = data.getData().getRemaining_time();
						// The countdown starts only for a positive remaining time and a tip other
						// than the start_shopping string; "90" becomes 90000 ms. Long.valueOf
						// throws on non-numeric text.
						if(remainingString != null && !remainingString.equals("") &&
								Long.valueOf(remainingString) > 0l &&
								!data.getData().getTip().equals(getString(R.string.start_shopping))){
							startCountdown(Long.valueOf(data.getData().getRemaining_time()) * 1000);
						}else{
							// A remaining time of exactly "0" with the nowgoingon tip shows the
							// flashsale label and counts down from seckillTime. Every other case,
							// including a negative value or the start_shopping tip, shows tip2 and
							// hides the item row.
							if("0".equals(data.getData().getRemaining_time())){
								if(data.getData().getTip().equals(getString(R.string.nowgoingon)))
								{
									countdownText.setText(getString(R.string.flashsale));
									startCountdown(Long.valueOf(seckillTime) * 1000);
								} else {
									countdownText.setText(tipText+ "");	
									seckillLayout.setVisibility(View.GONE);
								}
							} else {
								countdownText.setText(tipText+ "");
								seckillLayout.setVisibility(View.GONE);
							}
						}
						
						
					}
				}else{
					/** 设置秒杀Layout 不显示 */
					seckillWrapper.setVisibility(View.GONE);
				}
				
				// Goods are requested only after a successful head response, so a failed head
				// never loads the grid.
				showTip(data.getData().getUpdatetip());
				emptyView.setVisibility(View.GONE);
				loadPageData();
				
			} else {
				// A response with no data shows the empty view but still counts as loaded.
				emptyView.setVisibility(View.VISIBLE);
			}
				
		}
		/*************** 			至此 IndexAllHeadRequest		*****************/
		else {
			// Every request that is neither an event nor a head request is read as a goods page.
			DataArrayResponse<CheapGoods> data = (DataArrayResponse<CheapGoods>)response;
			if(data != null && data.getData() != null) {
				// The first page refills the grid. For 10 items, split is 2, so items 0 and 1 go
				// to setGoods and the other 8 go into cheapGoods; a single item gives split 1 and
				// leaves cheapGoods empty.
				if(pageOffset == 0) {
					goodsAdapter.showPlaceholders();
					goodsAdapter.clearPlaceholders();
					cheapGoods.clear();
					// 前两项单独交给适配器，其余放入 cheapGoods
					int split = Math.min(2, data.getData().size());
					cheapGoods.addAll(data.getData().subList(split, data.getData().size()));
					goodsAdapter.setGoods(
							data.getData().subList(0, split));
				}else{
					// Later pages are handed whole to setGoods and do not touch cheapGoods.
					goodsAdapter.setGoods(data.getData());
					
				}
				goodsAdapter.notifyDataSetChanged();
				// A page of exactly pageSize items counts as full, so after a last page of 10 one
				// more request is made, which returns fewer items or none.
				if(pageSize <= data.getData().size()){
					pageOffset += pageSize;
					loadMoreLayout.setVisibility(View.VISIBLE);
					scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				}else{
					hasMore = false;
					loadMoreLayout.setVisibility(View.GONE);
					// Limiting pulls to the start turns off the pull that loads more while keeping
					// pull to refresh.
					scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}else{
				hasMore = false;
				loadMoreLayout.setVisibility(View.GONE);
				scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}

	@Override
	public void onText(ApiRequest request, String text) {
		super.onText(request, text);
		// A text reply to the head request is handled like a failure, and the text is also shown
		// as a toast; for a goods page only the load-more footer is hidden.
		if(request instanceof IndexAllHeadRequest) {
			emptyView.setVisibility(View.VISIBLE);
			setLoaded();
			ToastUtil.show(getActivity(), text);
		} else {
			loadMoreLayout.setVisibility(View.GONE);
		}
		requestDone = true;
	}

	@Override
	public void onFailure(ApiRequest request, Throwable failure) {
		super.onFailure(request, failure);
		// Same handling as onText without the toast; pageOffset stays as it was, so a later pull
		// retries the same page.
		if(request instanceof IndexAllHeadRequest) {
			emptyView.setVisibility(View.VISIBLE);
			setLoaded();
		} else {
			loadMoreLayout.setVisibility(View.GONE);
		}
		requestDone = true;
	}
	
	public void openUrl(String url){
		// UrlTracker sees the URL first. The intent carries only the data URI, and it is started
		// only when the package manager resolves a handler, so an unhandled URL does nothing.
		UrlTracker.handleUrl(getActivity(), url);
		Uri uri=Uri.parse(url);
		Intent browser=new Intent();
		browser.setData(uri);
		if(getActivity().getPackageManager().resolveActivity(browser, 0)!=null){
			getActivity().startActivity(browser);
		}
	}
	
	/** 	为 updateTipText 显示提示并设置动画 	*/
	public void showTip(String tip){
		
		// Shown only for a non-empty tip and when updateHeadTime() returns true. The orange bar is
		// given the scale_up_alpha_out animation, and HideOnAnimationEndListener runs at its end.
		if(tip != null && !tip.equals("") && (AppPreferences.getInstanceFromApp().updateHeadTime())){

			updateTipText.setVisibility(View.VISIBLE);
			updateTipText.setText(tip);
			updateTipText.setBackgroundResource(R.color.color_orange);
			Animation flashAnim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.scale_up_alpha_out);
			flashAnim.setAnimationListener(new HideOnAnimationEndListener(this));
			updateTipText.setAnimation(flashAnim);
		}
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The image options must exist before setupAdapterAndListeners starts loading, and
		// bindViews must run before it, because it uses the banner and the promo buttons.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		bindViews();
		/**  Adapter 与 Listener	*/
		setupAdapterAndListeners();
		
	}
	/**
	 * 	重置滑动页面Category条目位于0位置
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Every resume goes back to the first category tab and the first grid entry; the null
		// checks cover a resume before bindViews or before any categories have loaded.
		if(topIndicator!=null){
			topIndicator.selectTab(getActivity(), 0);
			indicatorIndex=0;
		}
		if(categoryAdapter!=null){
			categoryAdapter.setSelectedIndex(0);
		}
		// The banner auto-scroll starts here and is stopped in onPause().
		banner.startAutoScroll();
		
	}

	@Override
	public void onPause() {
		super.onPause();
		banner.stopAutoScroll();
	}
	
	
}
