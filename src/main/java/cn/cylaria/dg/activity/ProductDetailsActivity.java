/*
 * Shows one product's details. onCreate binds the views, attaches click listeners and takes the
 * goods id from the launching URI's "id" parameter, or else from the "goods_id" extra.
 * onApiResponse fills the views when the goods info arrives and fills the comment list when
 * comments arrive. toggleFavorite needs goodsInfo already loaded: it flips the favorite state and
 * count on screen at once, sends an edit request and copies the new state into
 * FavoriteState.favorited. The static bottomLayout is shared by all instances, so each instance
 * points it at its own view in onCreate and onResume, and clears it on destroy only if it still
 * holds that view.
 */
package cn.cylaria.dg.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import cn.cylaria.dg.Analytics;
import cn.cylaria.dg.BaseActivity;
import cn.cylaria.dg.FavoriteState;
import cn.cylaria.dg.R;
import cn.cylaria.dg.UserManager;
import cn.cylaria.dg.WgcApp;
import cn.cylaria.dg.adapter.CommentsAdapter;
import cn.cylaria.dg.api.ApiClient;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.CommentsListData;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.FavorityEditRequest;
import cn.cylaria.dg.api.javabeans.GoodsInfoData;
import cn.cylaria.dg.api.javabeans.GoodsInfoRequest;
import cn.cylaria.dg.api.javabeans.TaobaoCommentsRequest;
import cn.cylaria.dg.util.ToastUtils;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.dg.util.ViewAnimator;
import cn.cylaria.dg.widget.ScrollListView;
import cn.cylaria.dg.widget.ShareGoodsView;
import cn.cylaria.dg.widget.TopNavigation;

import com.e.a.b.e_2;

import java.text.DecimalFormat;

public class ProductDetailsActivity extends BaseActivity {
	
	/**
	 * Static; assigned in onCreate and again in onResume for this instance, and cleared in onDestroy.
	 */
	static RelativeLayout bottomLayout;
	private ImageView productImage;
	private TextView titleText;
	private TextView priceText;
	private TextView favoritedNumText;
	private TextView commentsTitleText;
	private TextView originalPriceText;

	private TextView discountText;
	private TextView salesText;
	private TextView favoriteStatusText;
	private RelativeLayout buyLayout;
	private RelativeLayout favoriteLayout;
	private ScrollListView commentsListView;
	private LinearLayout commentsContainer;
	private WebView detailWebView;
	private Button buyButton;
	private View actionButton;
	private ShareGoodsView shareView;
	String goodsId = "";
	/**
	 * Null until the goods info response arrives; toggleFavorite dereferences it, so it must not
	 * run before then.
	 */
	GoodsInfoData goodsInfo = null;

	private com.e.a.b.a_2 imageOptions;
	protected e_2 imageLoader;
	/**
	 * Keeps at most one decimal and at least one integer digit, so 8.0 prints as "8" and 7.5 as
	 * "7.5".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.#");
	private com.e.a.b.g.a imageLoadingListener = new ImageLoadListener(this);

	/**
	 * Becomes the comment list footer only when the response reports more than three comments.
	 */
	View moreCommentsView;

	String defaultPicUrl;

	private String shareUrl;
	private String picUrl;
	private String goodsTitle;
	CommentsAdapter commentsAdapter;

	// Places the given drawable on the right side of the text view.
	static void setRightDrawable(ProductDetailsActivity activity, TextView view, int resId) {
		Drawable drawable = activity.getResources().getDrawable(resId);
		// setCompoundDrawables draws with the drawable's current bounds, so they must be set
		// first; without this the drawable keeps empty bounds and does not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(null, null, drawable, null);
	}

	@Override
	public final void onApiResponse(ApiRequest request, ApiResponse response) {
		super.onApiResponse(request, response);
		if (request instanceof GoodsInfoRequest) {
			// The response is treated as a DataResponse holding GoodsInfoData. Null data shows the
			// response message and closes the screen, and the early return keeps the steps below
			// from touching a null goodsInfo.
			goodsInfo = (GoodsInfoData) ((DataResponse) response).getData();
			if (goodsInfo == null) {
				ToastUtils.show(ProductDetailsActivity.this, response.getMsg());
				finish();
				return;
			}

			defaultPicUrl = goodsInfo.getDefault_pic_url();
			// Prefixing "" turns the count into a String; passing an int to setText would be taken
			// as a string resource id.
			favoritedNumText.setText("" + goodsInfo.getFavorited_num());

			if (!TextUtils.isEmpty(goodsInfo.getDefault_pic_url())) {
				imageLoader.a("" + goodsInfo.getDefault_pic_url(),
						productImage, imageOptions);
			}

			titleText.setText("" + goodsInfo.getTitle());
			priceText.setText(getString(R.string.price) + goodsInfo.getPrice());

			salesText.setText("月销 " + goodsInfo.getM_sales() + "笔");

			// The discount shows only when the price and original price strings differ. For price
			// "80" and original "100", 80 / 100 * 10 = 8.0, formatted as "8" and followed by the
			// discount suffix. Both strings must parse as doubles, or Double.valueOf throws
			// NumberFormatException.
			if (!goodsInfo.getPrice().equals(goodsInfo.getOriginal_price())) {
				discountText.setText(priceFormat.format((Double.valueOf(goodsInfo
						.getPrice())
						/ Double.valueOf(goodsInfo.getOriginal_price()) * 10))
						+ getString(R.string.pinpai_discount));
				originalPriceText.setText(getString(R.string.original_price)
						+ goodsInfo.getOriginal_price());
				originalPriceText.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				discountText.setVisibility(View.VISIBLE);
				originalPriceText.setVisibility(View.VISIBLE);
			}

			shareUrl = goodsInfo.getShare_url();
			picUrl = goodsInfo.getDefault_pic_url();

			goodsInfo.getDescribe();
			goodsTitle = goodsInfo.getTitle();

			shareView.setShareContent(shareUrl, goodsTitle, picUrl);

			// Zero means not favorited; any other value shows the favorited label, matching the
			// test in toggleFavorite.
			if (goodsInfo.getFavority() == 0) {
				favoriteStatusText.setText(getString(R.string.favorite_it_));
			} else {
				favoriteStatusText.setText(getString(R.string.favorited_goods));
			}

			String detailText = goodsInfo.getImage_text();
			// onCreate never looks this view up, so the first goods response finds it and later
			// responses reuse it.
			if (detailWebView == null) {
				detailWebView = (WebView) findViewById(R.id.imagetext);
			}

			// Wraps the detail HTML in a page whose viewport is fixed to device width with scaling
			// disabled, with dark grey text and zero side margins.
			String data = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"></head><body text=\"#4c4c4c\"" + "leftmargin=\"0px\"" + "rightmargin=\"0px\">"
					+ detailText + "</body>";
			detailWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8",
					null);
			detailWebView.setScrollContainer(false);
			detailWebView.setScrollbarFadingEnabled(false);

			WebSettings ws = detailWebView.getSettings();
			// Single-column layout fits the content to the view width, and both zoom settings are
			// off so the page can't be scaled.
			ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			ws.setBuiltInZoomControls(false);
			ws.setSupportZoom(false);

		} else if (request instanceof TaobaoCommentsRequest) {
			DataResponse taobaoTbkItem = (DataResponse) response;
			// Comments are shown only when data is present and the list is non-empty; otherwise
			// the comments container is left as the layout set it.
			if (taobaoTbkItem.getData() != null
					&& ((CommentsListData) taobaoTbkItem.getData()).getUserCommentList().size() > 0) {
				// Count is the total reported in the response and may exceed the list size. Above
				// three, the footer is added before setAdapter, because older ListView versions
				// reject footers added after an adapter is set.
				if (((CommentsListData) taobaoTbkItem.getData()).getCount() > 3) {
					commentsListView.addFooterView(moreCommentsView);
				}

				commentsAdapter = new CommentsAdapter(
						ProductDetailsActivity.this, ((CommentsListData) taobaoTbkItem.getData())
								.getUserCommentList());
				commentsContainer.setVisibility(View.VISIBLE);
				commentsListView.setAdapter(commentsAdapter);
				commentsTitleText.setText("买家评论(" + ((CommentsListData) taobaoTbkItem.getData()).getCount() + ")");
			}
		}
	}

	@Override
	public final void onApiError(ApiRequest request, String error) {
		super.onApiError(request, error);
	}

	@Override
	public final void onApiException(ApiRequest request, Throwable exception) {
		super.onApiException(request, exception);
	}

	/**
	 * Flips the state before the request is sent. For favority 0 and count 12, it sets favority 1,
	 * sends type "add" and shows 13; the other path sends "removed" and decrements.
	 */
	public final void toggleFavorite() {
		FavorityEditRequest editFavority = new FavorityEditRequest();
		editFavority.setMethodName("index.php?g=api2&m=myfavority&a=edit&");
		editFavority.setObject("1");
		if (goodsInfo.getFavority() == 0) {
			goodsInfo.setFavority(1);
			editFavority.setType("add");
			goodsInfo.setFavorited_num(goodsInfo.getFavorited_num() + 1);
			favoritedNumText.setText("" + goodsInfo.getFavorited_num());
		} else {
			goodsInfo.setFavority(0);
			editFavority.setType("removed");
			goodsInfo.setFavorited_num(goodsInfo.getFavorited_num() - 1);
			favoritedNumText.setText("" + goodsInfo.getFavorited_num());
		}

		editFavority.setAccess_token(
				UserManager.getInstance().getAccessToken());
		// goodsId is whatever onCreate read from the URI or the extra.
		editFavority.setId(goodsId);

		ApiClient.send(ProductDetailsActivity.this, editFavority,
				ProductDetailsActivity.this, false, "editlike");

		// Reads back the flipped value, so the label and the shared FavoriteState.favorited flag
		// match what was just sent.
		if (goodsInfo.getFavority() == 0) {
			favoriteStatusText.setText(getString(R.string.favorite_it_));
			FavoriteState.favorited = false;
		} else {
			favoriteStatusText.setText(getString(R.string.favorited_goods));
			FavoriteState.favorited = true;
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so this listener exists when
	 * onCreate attaches it to the buy and favorite layouts.
	 */
	private View.OnClickListener clickListener = new ActionClickListener(this);

	@Override
	public void onBackPressed() {
		// When comeFrom is 1 the main screen is opened first; in every case this activity then
		// finishes.
		if (UserManager.getState().getComeFrom() == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productdetails);

		WgcApp.getInstance();

		imageLoader = e_2.a();

		productImage = (ImageView) findViewById(R.id.img);
		titleText = (TextView) findViewById(R.id.shop_title);
		priceText = (TextView) findViewById(R.id.price);
		favoritedNumText = (TextView) findViewById(R.id.comments_num);
		favoriteStatusText = (TextView) findViewById(R.id.favorite_product);
		commentsTitleText = (TextView) findViewById(R.id.comments_title);
		originalPriceText = (TextView) findViewById(R.id.original_price);
		discountText = (TextView) findViewById(R.id.product_discount);
		salesText = (TextView) findViewById(R.id.sales);
		actionButton = findViewById(R.id.share_product_button);

		commentsListView = (ScrollListView) findViewById(R.id.comments_list);
		commentsListView.setDividerHeight(0);
		commentsContainer = (LinearLayout) findViewById(R.id.comments_container);
		shareView = (ShareGoodsView) findViewById(R.id.share_bottom_view);
		buyLayout = (RelativeLayout) findViewById(R.id.buy);
		// Points at this instance's bottom bar until another instance reassigns the static field.
		bottomLayout = (RelativeLayout) findViewById(R.id.product_bottom_layout);
		favoriteLayout = (RelativeLayout) findViewById(R.id.favorite_page);
		buyLayout.setOnClickListener(clickListener);
		favoriteLayout.setOnClickListener(clickListener);
		// Inflated without a parent, so it stays detached until it is added as the comments
		// footer.
		moreCommentsView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_more_comments, null);

		// A launching URI takes precedence: its "id" parameter, decoded as UTF-8, becomes goodsId.
		// Otherwise the "goods_id" extra is used, which is null when absent and replaces the empty
		// default.
		Uri uri = getIntent().getData();
		if (uri != null) {
			final UrlParser parser = UrlParser.parse(uri.toString(), "utf-8");
			String xid = parser.get("id");
			goodsId = xid;
		} else {
			goodsId = getIntent().getStringExtra("goods_id");
		}

		com.e.a.b.d_2 builder = new com.e.a.b.d_2();

		builder.b(R.drawable.default_product_image)
				.c(R.drawable.default_product_image)
				.d(R.drawable.default_product_image).b(true).c(true);

		if (imageLoadingListener != null) {
			builder.a((com.e.a.b.g.a)null);
			builder.b(imageLoadingListener);
		}
		imageOptions = builder.c();

		imageLoader.a("", productImage, imageOptions);

		buyButton = (Button) findViewById(R.id.product_detail_textButton);

		setTopTitle(getString(R.string.product_detail_title));
		getTopNavigation().showLeftButton();

		((ImageView) getTopNavigation().findViewById(R.id.top_back_btn))
				.setImageResource(R.drawable.icon_top_back);
		getTopNavigation().findViewById(R.id.top_back_btn)
				.setOnClickListener(
						new BackClickListener(ProductDetailsActivity.this));

		buyButton.setOnClickListener(
				new BuyClickListener(ProductDetailsActivity.this));

		moreCommentsView.setOnClickListener(
				new MoreCommentsClickListener(ProductDetailsActivity.this));

		actionButton.setOnClickListener(
				new ShareClickListener(ProductDetailsActivity.this));

		Analytics.getInstance(this);
		// Both tracking calls pass goodsId, so they must run after it is read above.
		Analytics.trackPage(goodsId, this, "ProductDetailsActivity");
		Analytics.getInstance(this);
		Analytics.trackGoods(goodsId, this);

		com.b.b.f.a(getApplicationContext(), "802", goodsId, 1);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Another instance may have reassigned the static field since onCreate, so it is pointed
		// back at this instance's bar before the bar is animated in.
		bottomLayout = (RelativeLayout) findViewById(R.id.product_bottom_layout);
		ViewAnimator.show(bottomLayout, 300);
	}

	@Override
	protected void onDestroy() {
		// Cleared only when it still holds this instance's view. Destroying an older instance then
		// leaves a newer one's reference intact, and the static field does not keep this destroyed
		// screen's view alive.
		if (bottomLayout == findViewById(R.id.product_bottom_layout)) {
			bottomLayout = null;
		}
		super.onDestroy();
	}
}
