/*
 * Shows one product. onCreate binds the views, takes the goods id from a data URL's id parameter
 * or from the goods_id extra, and starts the goods-info and comments requests. onApiResponse fills
 * the page as each answer arrives, and a goods answer without data shows its message and closes
 * the screen. goodsInfo stays null until then, so the title-bar button and the action listener
 * check it before they act. toggleFavorite changes the local state first and then sends the edit
 * request. A sliding detail panel is shown and hidden through PanelAnimations.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.app.WgcApp;
import cn.cylaria.shop.adapter.CommentAdapter;
import cn.cylaria.dg.api.ApiExecutor;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CommentsListData;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FavorityEditRequest;
import cn.cylaria.dg.api.javabeans.GoodsInfoData;
import cn.cylaria.dg.api.javabeans.GoodsInfoRequest;
import cn.cylaria.dg.api.javabeans.TaobaoCommentsRequest;
import cn.cylaria.dg.util.PanelAnimations;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.ScrollListView;
import cn.cylaria.shop.widget.ShareGoodsView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.text.DecimalFormat;

public class ProductDetailActivity extends BaseActivity {
	private ImageView picView;
	private TextView titleView;
	private TextView priceView;
	private TextView favoriteCountView;
	private TextView commentsTitleView;
	private TextView originalPriceView;
	private TextView discountView;
	private TextView salesView;

	private WebView detailWebView;
	private ShareGoodsView shareView;
	private RelativeLayout favoriteLayout;
	private RelativeLayout buyLayout;
	/**
	 * Set in onCreate. onResume and the bottom bar and close button clicks
	 * hide it.
	 */
	RelativeLayout detailPanel;
	private Button buyButton;
	private View bottomBar;
	private ScrollListView commentsList;
	private LinearLayout commentsLayout;
	/**
	 * Null until a comments response with at least one entry arrives. The footer that uses it is
	 * attached only in that same response, so clicks cannot reach it earlier.
	 */
	CommentAdapter commentAdapter;
	/**
	 * Inflated in onCreate but added to the list only when the comment count is above 3.
	 */
	View commentsFooter;
	/**
	 * ProductImageProcessor uses this as the memory and disk cache key when a decoded bitmap
	 * arrives already recycled.
	 */
	String defaultPicUrl;
	private String shareUrl;
	private String picUrl;
	private String title;
	private String describe;
	private TextView favoriteText;
	protected ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	/**
	 * Replaced in onCreate. getStringExtra returns null when the goods_id extra is absent, so this
	 * can end up null.
	 */
	String goodsId = "";
	/**
	 * toggleFavorite changes this object in place, so its favority flag and count always match
	 * what the screen shows.
	 */
	GoodsInfoData goodsInfo = null;
	/**
	 * The pattern keeps at most one decimal: 7.5 prints as 7.5 and 7.0 prints as 7.
	 */
	DecimalFormat priceFormat = new DecimalFormat("#0.#");

	/**
	 * Field initializers run before onCreate, so the processor exists when the display options are
	 * built.
	 */
	private BitmapProcessor imageProcessor = new ProductImageProcessor(this);

	/**
	 * Computes current divided by original price, times 10, then appends the discount label. For
	 * example, 75 against 100 gives 7.5. Both strings must parse with Double.valueOf.
	 */
	private String formatDiscount(String curPrice, String oriPrice) {
		double disPrice = (Double.valueOf(curPrice) / Double.valueOf(oriPrice)) * 10;

		return (priceFormat.format(disPrice) + getString(R.string.discount));
	}

	private void setRightDrawable(TextView view, int id) {
		// setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
		// minimum width and height. The left, top and bottom slots are cleared.
		Drawable drawable = getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * One instance serves both the favorite and the buy layouts and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new ProductActionClickListener(this);

	@Override
	public void onApiResponse(ApiRequest request, ApiResponse response) {
		super.onApiResponse(request, response);
		if (request instanceof GoodsInfoRequest) {
			// Goods answers are cast to DataResponse carrying GoodsInfoData. A null payload is the
			// only case treated as failure.
			goodsInfo = (GoodsInfoData) ((DataResponse) response).getData();
			if (goodsInfo == null) {
				ToastUtil.showToast(this, response.getMsg());
				finish();
				return;
			}
			defaultPicUrl = goodsInfo.getDefault_pic_url();
			// Prefixing with "" passes text. Passing an int to setText would be read as a string
			// resource id.
			favoriteCountView.setText("" + goodsInfo.getFavorited_num());
			if (!TextUtils.isEmpty(goodsInfo.getDefault_pic_url()))
				imageLoader.displayImage("" + goodsInfo.getDefault_pic_url(), picView, displayOptions);

			titleView.setText("" + goodsInfo.getTitle());
			priceView.setText(getString(R.string.sb) + goodsInfo.getPrice());
			salesView.setText("月销 " + goodsInfo.getM_sales() + "笔");

			// Prices are compared as strings, so "10" and "10.0" count as different and would show
			// a 10-style discount. When the strings are equal, the discount and original price
			// keep their layout visibility.
			if (!goodsInfo.getPrice().equals(goodsInfo.getOriginal_price())) {
				discountView.setText(formatDiscount(goodsInfo.getPrice(), goodsInfo.getOriginal_price()));
				originalPriceView.setText(getString(R.string.yuan) + goodsInfo.getOriginal_price());
				originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				discountView.setVisibility(View.VISIBLE);
				originalPriceView.setVisibility(View.VISIBLE);
			}

			shareUrl = goodsInfo.getShare_url();
			picUrl = goodsInfo.getDefault_pic_url();
			describe = goodsInfo.getDescribe();
			title = goodsInfo.getTitle();
			shareView.setShareData(shareUrl, title, picUrl);
			// A favority of 0 means not yet favorited, so the label offers to add. Any other value
			// offers removal.
			if (goodsInfo.getFavority() == 0)
				favoriteText.setText(getString(R.string.label_favor_add));
			else
				favoriteText.setText(getString(R.string.label_favor_del));
			loadDetailHtml(goodsInfo.getImage_text());
		} else if ((request instanceof TaobaoCommentsRequest) && (((DataResponse) response).getData() != null)
				&& (((CommentsListData) ((DataResponse) response).getData()).getUserCommentList().size() > 0)) {
			// getCount is compared here, not the size of the list received. The footer is added
			// before setAdapter, the order older ListView versions require.
			if (((CommentsListData) ((DataResponse) response).getData()).getCount() > 3)
				commentsList.addFooterView(commentsFooter);
			commentAdapter = new CommentAdapter(this, ((CommentsListData) ((DataResponse) response).getData())
					.getUserCommentList());
			commentsLayout.setVisibility(View.VISIBLE);
			commentsList.setAdapter(commentAdapter);
			commentsTitleView.setText("买家评论" + "(" + ((CommentsListData) ((DataResponse) response).getData()).getCount()
					+ ")");
		}

	}

	/**
	 * Failures and errors get only the base-class handling, and the page keeps whatever it already
	 * shows.
	 */
	@Override
	public void onApiFailure(ApiRequest request, String message) {
		super.onApiFailure(request, message);
	}

	@Override
	public void onApiError(ApiRequest request, Throwable error) {
		super.onApiError(request, error);
	}

	/**
	 * Wraps the HTML fragment in a page with a device-width, non-scalable viewport, grey body text
	 * and zero side margins. It is loaded with a null base URL, so relative links in the fragment
	 * resolve against nothing. The WebView is looked up on the first call if it is not set yet.
	 */
	public void loadDetailHtml(String html) {
		if (detailWebView == null)
			detailWebView = (WebView) findViewById(R.id.product_img_detail_webview);

		detailWebView.loadDataWithBaseURL(null, "<head>"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\">"
				+ "</head>" + "<body text=\"#4c4c4c\"" + "leftmargin=\"0px\"" + "rightmargin=\"0px\"" + ">" + html
				+ "</body>", "text/html", "utf-8", null);

		// Scrolling and zoom are turned off to match the fixed viewport and the single-column
		// layout.
		detailWebView.setScrollContainer(false);
		detailWebView.setScrollbarFadingEnabled(false);

		WebSettings settings = detailWebView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
	}

	/**
	 * Requires goodsInfo to be loaded, which ProductActionClickListener checks. The flag and count
	 * flip locally before the request is sent, so the screen changes at once. For example, a
	 * favority of 0 with 5 favorites becomes 1 with 6 and sends type add. The reverse case sends
	 * type removed and lowers the count.
	 */
	public void toggleFavorite() {
		FavorityEditRequest favorityRequest = new FavorityEditRequest();
		favorityRequest.setMethodName("m=myfavority&a=edit&");
		favorityRequest.setObject("1");

		if (goodsInfo.getFavority() == 0) {
			goodsInfo.setFavority(1);
			favorityRequest.setType("add");
			goodsInfo.setFavorited_num(goodsInfo.getFavorited_num() + 1);
			favoriteCountView.setText("" + goodsInfo.getFavorited_num());
		} else {
			goodsInfo.setFavority(0);
			favorityRequest.setType("removed");
			goodsInfo.setFavorited_num(goodsInfo.getFavorited_num() - 1);
			favoriteCountView.setText("" + goodsInfo.getFavorited_num());
		}
		favorityRequest.setAccess_token(AppPreferences.peekInstance().getAccessToken());
		favorityRequest.setId(goodsId);
		ApiExecutor.execute(this, favorityRequest, this, false, "editlike");
		// This runs after the flip, so the label and the global goodsFavorited flag follow the new
		// state.
		if (goodsInfo.getFavority() == 0) {
			favoriteText.setText(getString(R.string.label_favor_add));
			AppFlags.goodsFavorited = false;
		} else {
			favoriteText.setText(getString(R.string.label_favor_del));
			AppFlags.goodsFavorited = true;
		}
	}

	@Override
	public void onBackPressed() {
		// When AppPreferences counts exactly one other activity, MainActivity is opened first, so
		// leaving this screen lands there.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1)
			openActivity(MainActivity.class);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.producdetails_activity);
		WgcApp.init();

		imageLoader = ImageLoader.getInstance();
		picView = ((ImageView) findViewById(R.id.goods_detail_pic));
		titleView = ((TextView) findViewById(R.id.goods_detail_title));
		priceView = ((TextView) findViewById(R.id.goods_detail_price));
		favoriteCountView = ((TextView) findViewById(R.id.goods_detail_favorite_count));
		favoriteText = ((TextView) findViewById(R.id.goods_detail_favorite_tag));
		commentsTitleView = ((TextView) findViewById(R.id.goods_detail_comments_title));
		originalPriceView = ((TextView) findViewById(R.id.goods_detail_original_price));
		discountView = ((TextView) findViewById(R.id.goods_detail_discount));
		salesView = ((TextView) findViewById(R.id.goods_detail_sales));
		bottomBar = findViewById(R.id.product_detail_list2);
		commentsList = ((ScrollListView) findViewById(R.id.goods_detail_comments));
		commentsList.setDividerHeight(0);
		commentsLayout = ((LinearLayout) findViewById(R.id.goods_detail_comments_ll));
		shareView = ((ShareGoodsView) findViewById(R.id.product_detail_share));
		favoriteLayout = ((RelativeLayout) findViewById(R.id.goods_detail_subscribe_layout));
		detailPanel = (RelativeLayout) findViewById(R.id.product_detail_pl);
		buyLayout = ((RelativeLayout) findViewById(R.id.goods_detail_buy_layout));
		favoriteLayout.setOnClickListener(clickListener);
		buyLayout.setOnClickListener(clickListener);

		// The "layout_inflater" string is the value of Context.LAYOUT_INFLATER_SERVICE.
		commentsFooter = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.check_more_comments,
				null);

		// A launch by URL takes the id query parameter from it. Any other launch reads the
		// goods_id extra.
		String url = getIntent().getDataString();
		if (url != null)
			goodsId = UrlParser.parse(url, "utf-8").getParameter("id");
		else
			goodsId = getIntent().getStringExtra("goods_id");

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		builder.showImageOnLoading(R.drawable.product_default_icon).showImageForEmptyUri(R.drawable.product_default_icon)
				.showImageOnFail(R.drawable.product_default_icon).cacheInMemory(true).cacheOnDisk(true);

		// No pre-processor is set. The post-processor scales each decoded picture to screen width
		// through ProductImageProcessor.
		if (imageProcessor != null) {
			builder.preProcessor(null);
			builder.postProcessor(imageProcessor);
		}
		displayOptions = builder.build();
		imageLoader.displayImage("", picView, displayOptions);

		buyButton = ((Button) findViewById(R.id.product_buy));
		setTitleText(getString(R.string.product_details));
		getTitleBar().showRightIcon();

		((ImageView) getTitleBar().findViewById(R.id.navTitleRightImgView)).setImageResource(R.drawable.main_page_selector_icon);
		// The right title icon toggles the detail panel, but only once goodsInfo with a default
		// picture URL is present.
		getTitleBar().findViewById(R.id.navTitleRightImgView).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ((goodsInfo != null) && (goodsInfo.getDefault_pic_url() != null)) {
					if (detailPanel.getVisibility() == View.GONE)
						PanelAnimations.showPanel(detailPanel, 300);
					else
						PanelAnimations.hidePanel(detailPanel, 300);
				}
			}
		});
		buyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PanelAnimations.hidePanel(detailPanel, 300);
			}
		});
		// Each click flips the adapter between collapsed and expanded and redraws it. If more than
		// 3 rows are then visible, the tip reads hidden_detail with a down arrow. Otherwise it
		// reads check_more with a right arrow.
		commentsFooter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				commentAdapter.toggleExpanded();
				commentAdapter.notifyDataSetChanged();
				if (commentAdapter.getVisibleCount() > 3) {
					setRightDrawable((TextView) commentsFooter.findViewById(R.id.goods_detail_commnets_more_tip),
							R.drawable.arrow_down);
					((TextView) commentsFooter.findViewById(R.id.goods_detail_commnets_more_tip))
							.setText(R.string.hidden_detail);
				} else {
					setRightDrawable((TextView) commentsFooter.findViewById(R.id.goods_detail_commnets_more_tip),
							R.drawable.arrow_right);
					((TextView) commentsFooter.findViewById(R.id.goods_detail_commnets_more_tip))
							.setText(R.string.check_more);
				}
			}
		});

		bottomBar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PanelAnimations.hidePanel(detailPanel, 300);
			}
		});

		// Both answers come back through onApiResponse, which tells them apart by request type.
		ServerApi.getInstance((Context) this).loadGoodsInfo(goodsId, this, "ProductDetailsActivity");
		ServerApi.getInstance((Context) this).loadTaobaoComments(goodsId, this);
		com.b.b.f.a(getApplicationContext(), "802", goodsId, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the screen, including the first, starts with the detail panel hidden.
		PanelAnimations.hidePanel(detailPanel, 300);
	}
}
