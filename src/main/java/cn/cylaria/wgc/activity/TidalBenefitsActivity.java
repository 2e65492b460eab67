/*
 * Shows one tidal-benefits special as a pull-to-refresh list of Tidecheap groups, identified by
 * the launch URI's "id" parameter or the "specialId" extra. initViews reads that id, fills the
 * list with one locally built group, attaches the adapter and sends the first page request.
 * onResponse then replaces that group on the first page, picks a header image for the screen tier,
 * and updates paging, share data, the lead text and the forward/next buttons. offset, hasMore and
 * benefitsData are shared by the reply handlers and by onPause and onResume, which cancel the load
 * and send it again under the same tag.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.TideCheapAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.TidalBenefitsDetailData;
import cn.cylaria.dg.api.javabeans.Tidecheap;
import cn.cylaria.dg.util.DebugLog;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ParsedUrl;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.ScrollListView;
import cn.cylaria.shop.widget.ShareGoodsView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TidalBenefitsActivity extends BaseActivity{

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Overwritten in initViews by the URI parameter or the intent extra, either of which may leave
	 * it null.
	 */
	String specialId = "123";
	PullToRefreshScrollView refreshView;
	private ScrollListView listView;
	private LinkedList<Tidecheap> items = new LinkedList<Tidecheap>();
	TideCheapAdapter adapter;
	String forwardId,nextId;
	boolean initialized;
	Button forwardButton,nextButton;
	RelativeLayout leadLayout;
	ImageView headerImage;
	RelativeLayout loadMoreLayout;
	String picUrl;
	TextView leadText;
	// 潮优惠
	TidalBenefitsDetailData benefitsData = null;
	/**
	 * Set by onPause when the load was cancelled before any data arrived, so onResume knows to
	 * reload once.
	 */
	private boolean detailCancelled;
	private String title = null;
	/**
	 * Maps a special id to the title given in the launch URI; a cached entry makes onResponse
	 * ignore the server title on the first page.
	 */
	private Map<String, String> titleCache = new HashMap<String, String>();
	private String dataString;
	// 引导
	String lead = "";
	/**
	 * Cleared once a page returns fewer than PAGE_SIZE groups or nothing at all.
	 */
	boolean hasMore = true;
	boolean refreshEnabled = true;
	/**
	 * Start index of the next page to request; it advances by PAGE_SIZE only after a full page,
	 * and 0 marks the first page in onResponse.
	 */
	int offset = 0;
	boolean loading;
	private RelativeLayout emptyLayout;
	DisplayImageOptions imageOptions;
	private Button centerButton;
	private View shareMask;
	private ShareGoodsView shareView;
	private Button shareButton;
	RelativeLayout shareBar;
	
	/** 模拟列表的占位项 */
	private Tidecheap placeholderItem;
	/**
	 * Page size sent with each request, and also the threshold for deciding that more pages may
	 * exist.
	 */
	private final int PAGE_SIZE = 30;
	TextView titleText;
	ImageView leadMoreIcon;
	private String shareUrl;
	private String shareTitle;

	/**
	 * initViews must run first: it finds the views that later steps use, reads specialId and the
	 * URI title, and already starts the first load; handleSpecialTitle depends on the cache that
	 * initViews fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tidal_benefits_detail);
		initViews();
		bindListeners();
		initTitleBar();
		handleSpecialTitle();
	}

	private void initViews() {

		refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_scrollview);
		listView = (ScrollListView) findViewById(R.id.benefits_list);
		loadMoreLayout = (RelativeLayout) findViewById(R.id.load_more_layout);
		// Both pull directions stay enabled until a reply shows there is no further page.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setFooterViewshow(false);
		// 引导
		leadLayout = (RelativeLayout) findViewById(R.id.ldLayout);
		// 标题
		headerImage = (ImageView) findViewById(R.id.headerImage);
		leadText = (TextView) findViewById(R.id.ldText);
		titleText = (TextView) findViewById(R.id.lbTitleText);
		leadMoreIcon = (ImageView) findViewById(R.id.ld_moreIcon);
		// 空视图
		emptyLayout = (RelativeLayout) findViewById(R.id.benefits_empty_layout);
		// 导航条
		forwardButton = (Button) findViewById(R.id.Forward);
		nextButton = (Button) findViewById(R.id.Next);
		centerButton = (Button) findViewById(R.id.Center);

		shareBar = (RelativeLayout) findViewById(R.id.share_bar_layout);
		shareMask = findViewById(R.id.share_mask);
		shareView = (ShareGoodsView) findViewById(R.id.share_bar);
		shareButton = (Button) findViewById(R.id.share_button);
		
		headerImage.setFocusable(true);
		headerImage.setFocusableInTouchMode(true);
		headerImage.requestFocus();
		dataString = getIntent().getDataString();
		// A launch URI takes precedence over the "specialId" extra; only the URI path can supply a
		// title, which is cached under the id.
		if (dataString != null) {
			ParsedUrl parsed = UrlParser.parse(dataString, "utf-8");
			specialId = parsed.getParam("id");
			title = parsed.getParam("title");
			if (title != null) {
				titleCache.put(specialId, title);
			}
		} else {
			specialId = getIntent().getStringExtra("specialId");
		}

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.goods_phone_preview_thumbnail)
				.showImageForEmptyUri(R.drawable.goods_phone_preview_thumbnail)
				.showImageOnFail(R.drawable.goods_phone_preview_thumbnail)
				.cacheInMemory(true)
				.cacheOnDisk(true);
		// Field initialisers run at construction, so this processor is already set here although
		// it is declared further down; when present it becomes the post-processor for every image
		// shown with these options.
		if (imageLoadingListener != null) {
			builder.preProcessor(null);
			builder.postProcessor(imageLoadingListener);
		}
		imageOptions = builder.build();
		imageLoader.displayImage("",headerImage, imageOptions);
		
		// 列表的数据源
		fillPlaceholderData();
		adapter = new TideCheapAdapter(this, items);
		listView.setAdapter(adapter);

		refreshView.setOnLoadingMoreListener(new RefreshCompleteListener(this));
		refreshView.setOnRefreshListener(new PullRefreshListener(this));
		refreshView
				.setOnOnPullDownRefreshListener(new PullStateListener(this));

		// Starts the first request at offset 0; its reply arrives through onResponse, onError or
		// onException.
		loadData();
	}

	/**
	 * Shows the progress dialog and requests PAGE_SIZE groups from the current offset; the tag
	 * string must stay equal to the one onPause cancels.
	 */
	final void loadData() {
		showProgress();
		ServerApi.getInstance(this).loadTidalBenefitsDetail(specialId,
				 "TidalBenefitsActivity", offset, PAGE_SIZE, this,false);
	}

	private void bindListeners() {
		forwardButton.setOnClickListener(buttonClickListener);
		centerButton.setOnClickListener(buttonClickListener);
		nextButton.setOnClickListener(buttonClickListener);
		
		leadLayout.setOnClickListener(goodsClickListener);
	}

	/**
	 * Like the field below, this is created before onCreate runs, so it exists when bindListeners
	 * attaches it.
	 */
	private View.OnClickListener goodsClickListener = new ExpandToggleClickListener(this);

	private View.OnClickListener buttonClickListener = new TabClickListener(this);

	private void initTitleBar() {
		getNavigationBar().setRightIcon(R.drawable.share_icon_button);
		getNavigationBar().findViewById(R.id.nav_right_icon)
				.setOnClickListener(new TogglePanelClickListener(this));
		shareButton.setOnClickListener(new HideAdPanelClickListener(this));
		shareMask.setOnClickListener(new HideBottomPanelClickListener(this));
	}


	@Override
	public void onResponse(ApiRequest req, ApiResponse resp) {
		super.onResponse(req, resp);
		DataResponse execResp = (DataResponse) resp;
		// A reply whose list is empty is handled like a missing reply: paging stops, and on the
		// first page the empty view is shown and the nav buttons are hidden.
		if (execResp != null
				&& execResp.getData() != null
				&& ((TidalBenefitsDetailData) execResp.getData())
						.getTidecheapList().size() > 0) {
			// A successful reply hides any empty view left by an earlier failure.
			if (emptyLayout.getVisibility() == View.VISIBLE) {
				emptyLayout.setVisibility(View.GONE);
			}
			benefitsData = (TidalBenefitsDetailData) execResp.getData();
			List<Tidecheap> list = benefitsData.getTidecheapList();
			loading = false;

			// Only the first page clears the list and sets the header image and title; later pages
			// go to the adapter through setList.
			if (offset == 0) {
				adapter.showEmpty();
				items.clear();
				items.addAll(list);
				AppPreferences pf = AppPreferences.peekInstance();
				// Tier 1 uses the h URL and tier 2 the xh URL; -1 and any other tier fall back to
				// the m URL.
				switch (pf.getScreenTier()) {
				case -1:
					picUrl = benefitsData.getM_pic_url();
					break;

				case 1:
					picUrl = benefitsData.getH_pic_url();
					break;
				case 2:
					picUrl = benefitsData.getXh_pic_url();
					break;
				default:
					picUrl = benefitsData.getM_pic_url();
					break;
				}

				// Without a URL for the chosen tier the header image is set to GONE.
				if (TextUtils.isEmpty(picUrl)) {
					headerImage.setVisibility(View.GONE);
				}else {
					imageLoader.displayImage(picUrl,headerImage, imageOptions);
				}
				
				// The server title is used only when the launch URI gave none for this id.
				if(titleCache.get(specialId) == null){
					setTitle(benefitsData.getTitle());
				}
			} else {
				adapter.setList(list);
			}
			adapter.notifyDataSetChanged();
			// 分页逻辑处理

			if (PAGE_SIZE <= ((TidalBenefitsDetailData) execResp
					.getData()).getTidecheapList().size()) {
				offset += PAGE_SIZE;
				loadMoreLayout.setVisibility(View.VISIBLE);
				refreshView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				hasMore = false;
				loadMoreLayout.setVisibility(View.GONE);
				refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			// Share data is refreshed on every page; picUrl keeps the value chosen on the first
			// page.
			shareUrl = benefitsData.getShareUrl();
			shareTitle = benefitsData.getTitle();
			shareView.setShareData(shareUrl, shareTitle, picUrl);
			// 引导
			if (!TextUtils.isEmpty(benefitsData.getLead())) {
				lead = benefitsData.getLead();
				leadLayout.setVisibility(View.VISIBLE);
				leadText.setText("\u3000\u3000" + benefitsData.getLead());
				// getLayout is null until the TextView has been laid out, and then the more icon
				// keeps its current visibility; otherwise an ellipsis on the last line means the
				// lead is cut off, and the icon is shown.
				Layout layout = leadText.getLayout();
				if(layout != null){
					int lines = layout.getLineCount();
					if (lines > 0) {
						if (layout.getEllipsisCount(lines - 1) > 0) {
							leadMoreIcon.setVisibility(View.VISIBLE);
						}else {
							leadMoreIcon.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				lead = "";
				leadLayout.setVisibility(View.GONE);
			}
			forwardId = benefitsData.getForwardId();
			nextId = benefitsData.getNextId();
			// A null or empty id both count as absent; INVISIBLE keeps the button's space in the
			// bar.
			if (forwardId == null || forwardId.equals("")) {
				forwardButton.setVisibility(View.INVISIBLE);
			} else {
				forwardButton.setVisibility(View.VISIBLE);
			}

			if (nextId == null || nextId.equals("")) {
				nextButton.setVisibility(View.INVISIBLE);
			} else {
				nextButton.setVisibility(View.VISIBLE);
			}
		} else {
			// Only a failed first page shows the empty view and hides the navigation buttons; a
			// later page with no data just stops paging.
			if (offset == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
			}
			loadMoreLayout.setVisibility(View.GONE);
			hasMore = false;
			refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			if (offset == 0) {
				hideNavButtons();
			}
		}
		dismissProgress();
	}

	/**
	 * Any failed request shows the empty view, even after pages have loaded, and hides the
	 * load-more footer; the nav buttons are hidden only if no reply has ever provided data.
	 */
	@Override
	public void onError(ApiRequest request, String error) {
		super.onError(request, error);
		dismissProgress();
		emptyLayout.setVisibility(View.VISIBLE);
		loading = false;
		loadMoreLayout.setVisibility(View.GONE);
		if (this.benefitsData == null) {
			hideNavButtons();
		}
	}

	private void hideNavButtons() {
		forwardButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Handled the same way as onError.
	 */
	@Override
	public void onException(ApiRequest request, Throwable err) {
		super.onException(request, err);
		dismissProgress();
		emptyLayout.setVisibility(View.VISIBLE);
		loading = false;
		loadMoreLayout.setVisibility(View.GONE);
		if (this.benefitsData == null) {
			hideNavButtons();
		}
	}
	
	/** 模拟列表的装配数据 */
	public void fillPlaceholderData() {
		// Clears items first, then builds count groups (here one), each holding six CheapGoods of
		// 200 by 300 with fixed text and prices under the loading caption.
		items.removeAll(items);
		int count=1;
		try {
			for (int p = 0; p < count; p++) {
				placeholderItem = new Tidecheap();
				placeholderItem.setName(getString(R.string.tip_loading));

				for (int j = 0; j < 6; j++) {
					CheapGoods cheapGoods = new CheapGoods();
					cheapGoods.setHeight(300);
					cheapGoods.setWidth(200);
					cheapGoods.setGoods_id("sd");
					cheapGoods.setTitle("");
					cheapGoods.setCount_like("600");
					cheapGoods.setPrice("1");
					cheapGoods.setOriginalP("1");

					placeholderItem.getGoodsList().add(cheapGoods);
				}
				items.add(placeholderItem);
			}
		} catch (Exception e) {
			// A failure while building is only logged, leaving whatever items were already added.
			DebugLog.error("\u8d85\u5b9e\u60e0\u6570\u636e\u5f02\u5e38\uff01");
		}
	}

	/**
	 * Applies the title cached from the launch URI; with a null or empty specialId, or no cached
	 * entry, the title is left unchanged.
	 */
	public void handleSpecialTitle() {
		if (!TextUtils.isEmpty(specialId)) {
			if (titleCache.get(specialId) != null) {
				setTitle(titleCache.get(specialId));
			}
		}

	}

	private BitmapProcessor imageLoadingListener = new ThumbnailProcessor(this);

	@Override
	public void onBackPressed() {
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Cancels every request sent under this tag; if no data had arrived yet, the flag makes
		// onResume send the load again.
		ApiManager.getInstance().cancelAll("TidalBenefitsActivity");
		if (benefitsData == null) {
			detailCancelled = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before reloading so a later resume does not request again; offset is
		// still 0 here because it only advances in a reply that also sets benefitsData.
		if (detailCancelled) {
			detailCancelled = false;
			loadData();
		}
		//隐藏分享面板
		PanelAnimations.hidePanel(shareBar, 300);
	}
}
