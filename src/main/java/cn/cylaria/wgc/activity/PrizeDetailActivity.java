/*
 * Shows one prize: its picture, title, score figures, a countdown and button that depend on
 * status, a winner list, and two detail tabs in a pager. onCreate reads prize_id from the intent,
 * builds the views and requests the prize detail under the tag "PrizeDetailActivity", then
 * attaches the listeners. onSuccess fills the views from the returned PrizeDetailData and starts a
 * countdown for statuses 1 and 2. Scroll callbacks reach onItemSelected, which places the bottom
 * bar. The request is cancelled on pause and sent again on resume if no data has arrived yet.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.TwoColumnAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.PrizeDetailData;
import cn.cylaria.dg.api.javabeans.PrizeDetailRequest;
import cn.cylaria.shop.fragment.HtmlDetailFragment;
import cn.cylaria.shop.fragment.HtmlFragment;
import cn.cylaria.dg.util.CountdownTimer;
import cn.cylaria.shop.widget.CustomViewPager;
import cn.cylaria.shop.widget.GoodsScrollView;
import cn.cylaria.shop.widget.InputDialog;
import cn.cylaria.shop.widget.OnIndexSelectedListener;
import cn.cylaria.shop.widget.PrizeListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrizeDetailActivity extends BaseActivity implements OnIndexSelectedListener{
	
	String prizeId; //商品 ID 、商品Id
	TextView statusText; //状态
	long seckillTime; //返回倒计时时间的时间戳
	/**
	 * Seconds left as sent by the server; multiplied by 1000 before being passed to
	 * startCountdown.
	 */
	private long remainingTime; //返回倒计时
	TextView countdownDay;
	TextView countdownHour;
	TextView countdownMinute;
	Button exchangeButton; //兑换按钮
	private PrizeListView winnerList; //获取中奖用户
	private Button bottomButton; //底部按钮
	GoodsScrollView scrollView; //垂直滑动布局
	private ImageView picView; //商品图片
	private TextView titleText; //副标题
	private TextView scoreText; //积分
	private TextView priceText; //兑换积分
	private TextView numText; //中奖人数
	LinearLayout bottomLayout; //底部层
	private LinearLayout infoLayout; //顶部层
	private RadioGroup tabGroup; //Android中RadioGroup是用于控制RadioButton的组件，我们可以使用它把多个RadioButton组合在一起，这样就可以保证同时只能选中其中一个RadioButton了。
	private TextView statusHint;
	private WebView webView;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader;
	/**
	 * Last offset computed by onItemSelected; it never exceeds the info layout's top.
	 */
	private int scrollY = 0;
	CustomViewPager viewPager; //选项卡
	/**
	 * Index 0 is an HtmlFragment and index 1 an HtmlDetailFragment. onSuccess casts index 0 to
	 * HtmlFragment, so the order must stay as added in initViews.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>(); //Fragment:介于Activity和View之间的一个对象，继承自Object类。
	boolean hasLoaded = false; //是否加载
	/**
	 * Handler given to the countdown timer each time startCountdown runs.
	 */
	Handler timerHandler = new PrizeDetailHandler(this);
	PrizeDetailData prizeData;
	InputDialog loadingDialog;
	RelativeLayout contentLayout; //相对布局
	/**
	 * Set by onPause after it cancels the request. onResume reads it together with prizeData to
	 * decide on a reload.
	 */
	private boolean requestCancelled = false;
	
	{
		// This instance initializer runs at construction, so imageLoader is set before any
		// lifecycle method uses it.
		this.imageLoader = ImageLoader.getInstance();
	}

	/**
	 * <p>更新倒计时方法 </p>  
	 * @param ms 倒计时
	 */
	void startCountdown(long ms) {
		// The timer is held in static AppFlags and created only on first use. Later calls reuse it
		// and pass this activity's handler and a new listener.
		if (AppFlags.countdownTimer == null)
			AppFlags.countdownTimer = new CountdownTimer();

		AppFlags.countdownTimer.start(timerHandler, ms, new PrizeDetailCountdownListener(this));
	}

	/**
	 * 显示输入对话框
	 * @param addJuan 为false时隐藏取消按钮
	 */
	private void showLoading(boolean addJuan) {
		// A new dialog is built on every call and replaces the previous reference. The addJuan
		// flag both hides the cancel button when false and is passed on to the input listener.
		loadingDialog = new InputDialog(this);
		if (!addJuan) {
			loadingDialog.hideCancelButton();
		}
		loadingDialog.setTexts(getString(R.string.prize_detail_title), getString(R.string.info_phone_submit), false);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.show();
		loadingDialog.setInputListener(new PrizeDetailDialogListener(this, addJuan));
	}

	/**
	 * 加载商品
	 * @param prize_id 商品ID
	 */
	private void loadPrize(String prize_id) {
		// Asynchronous; the reply arrives at onSuccess, onText or onFailure of this activity.
		ServerApi.getInstance(this).loadPrizeDetail(prize_id, this, "PrizeDetailActivity");
	}

	/**
	 * 添加监听
	 */
	private void setupListeners() {
		RadioGroup rg = (RadioGroup) findViewById(R.id.action_order);
		// The two radio groups, action_order and tab_group, each get their own listener
		// constructed with this activity.
		rg.setOnCheckedChangeListener(new PrizeDetailRadioListener(this));
		tabGroup.setOnCheckedChangeListener(new PrizeDetailRadioSyncListener(this));
		
		//布局全局监听器
		findViewById(R.id.parent_layout).getViewTreeObserver().addOnGlobalLayoutListener(new PrizeDetailLayoutListener(this));
		viewPager.setOnPageChangeListener(new PrizeDetailPageListener(this));
		
		// Static flags record that the prize detail is the screen showing and that the goods
		// detail is not.
		AppFlags.prizeDetailShowing = true;
		AppFlags.goodsDetailShowing = false;
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		// The placeholder, empty-URI and error images are all the same drawable, and images are
		// cached both in memory and on disk.
		options.showImageOnLoading(R.drawable.defalut_product_small).showImageForEmptyUri(R.drawable.defalut_product_small).showImageOnFail(R.drawable.defalut_product_small).cacheInMemory(true).cacheOnDisk(true);
		displayOptions = options.build();
		countdownDay = ((TextView) findViewById(R.id.day));
		countdownHour = ((TextView) findViewById(R.id.hour));
		countdownMinute = ((TextView) findViewById(R.id.minute));
		statusText = ((TextView) findViewById(R.id.countdown_descri));
		picView = ((ImageView) findViewById(R.id.pic));
		titleText = ((TextView) findViewById(R.id.goods_title));
		scoreText = ((TextView) findViewById(R.id.goods_score));
		priceText = ((TextView) findViewById(R.id.total_score));
		numText = ((TextView) findViewById(R.id.person_num));
		statusHint = ((TextView) findViewById(R.id.status_hint));
		exchangeButton = ((Button) findViewById(R.id.confirm_btn));
		winnerList = ((PrizeListView) findViewById(R.id.person_list));
		scrollView = ((GoodsScrollView) findViewById(R.id.scrollview));
		bottomButton = ((Button) findViewById(R.id.bottom_confirm_btn));
		viewPager = ((CustomViewPager) findViewById(R.id.viewpager));
		scrollView.setOnScrollListener(this);// 滚动时回调 onItemSelected(int)
		fragments.add(new HtmlFragment()); //图文详情
		fragments.add(new HtmlDetailFragment()); //网页详情
		// The adapter receives the fragment list built just above, so both fragments must be added
		// before this line.
		viewPager.setAdapter(new PrizeDetailPagerAdapter(this, getSupportFragmentManager(), fragments));// 详情页 {@link PrizeDetailPagerAdapter}
		tabGroup = ((RadioGroup) findViewById(R.id.tab_group));
		webView = ((WebView) findViewById(R.id.webview));
		infoLayout = ((LinearLayout) findViewById(R.id.info_layout));
		bottomLayout = ((LinearLayout) findViewById(R.id.bottom_bar));
		contentLayout = ((RelativeLayout) findViewById(R.id.content_layout));
	}

	private void setupFooter() {
	}

	/**
	 * 初始化Dialog对话框
	 */
	final void showExchangeDialog() {
		// A checkin value of 0 shows the dialog with its cancel button; any other value hides that
		// button.
		if (AppPreferences.getInstanceFromApp().getCheckin() == 0)
			showLoading(true);
		else
			showLoading(false);
	}

	/**
	 * 根据滚动位置调整底部层的位置
	 */
	@Override
	public void onItemSelected(int index) {
		// top never goes above the info layout's top. With infoTop 300, index 120 gives top 300
		// and scrollY 300, and the button is hidden. Index 450 gives top 450 and scrollY 300, and
		// the button is shown.
		int scrollLimit = infoLayout.getTop();
		int top = Math.max(index, scrollLimit);
		scrollY = top;

		// The comparison is strict, so an index exactly equal to the info top hides the button.
		if (top > infoLayout.getTop()) {
			scrollY = infoLayout.getTop();
			bottomButton.setVisibility(View.VISIBLE);
		} else {
			bottomButton.setVisibility(View.GONE); //隐藏按钮
		}

		// Lays the bottom bar out at top, keeping its current width and height, without requesting
		// a new layout. A later layout pass of its parent may place it again.
		bottomLayout.layout(0, top, bottomLayout.getWidth(), bottomLayout.getHeight() + top);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse response) {
		super.onSuccess(request, response);
		if ((request instanceof PrizeDetailRequest)) {
			// Only prize-detail replies are handled, and the cast assumes they come as
			// DataResponse. A null payload leaves the screen unchanged.
			DataResponse localDataResponse = (DataResponse) response;

			if (localDataResponse.getData() != null) {
				this.prizeData = ((PrizeDetailData) localDataResponse.getData());
				if (!TextUtils.isEmpty(((PrizeDetailData) localDataResponse.getData()).getDefault_pic())) {
					// The picture is loaded only when the URL is not empty; otherwise the view
					// keeps its current image.
					this.imageLoader.displayImage(((PrizeDetailData) localDataResponse.getData()).getDefault_pic(), this.picView, this.displayOptions);
				}
				this.titleText.setText(((PrizeDetailData) localDataResponse.getData()).getTitle());
				this.scoreText.setText(getString(R.string.my_score_need, new Object[] { Integer.valueOf(((PrizeDetailData) localDataResponse.getData()).getScore()) }));
				this.priceText.setText(getString(R.string.my_score_value, new Object[] { Integer.valueOf(((PrizeDetailData) localDataResponse.getData()).getPrice()) }));
				this.numText.setText(getString(R.string.msg_prize_real_num, new Object[] { Integer.valueOf(((PrizeDetailData) localDataResponse.getData()).getNum()) }));
				((HtmlFragment) fragments.get(0)).loadHtml(this.prizeData.getImage_text()); //网页详情
				
				// Both values go through String.valueOf and then Long.parseLong, so any getter
				// value whose text is not a number makes parseLong throw NumberFormatException.
				this.seckillTime = Long.parseLong(String.valueOf(this.prizeData.getSeckill_time())); //返回倒计时的时间戳
				this.remainingTime = Long.parseLong(String.valueOf(this.prizeData.getRemaining_time())); //返回倒计时
				
				// Statuses 1 and 2 both start a countdown of remainingTime seconds, so 3600
				// becomes 3,600,000 ms. Only status 2 gives the exchange button a click listener.
				// Statuses 3 and 5 only set texts, and status 5 also fills the winner list. Any
				// other status leaves the layout's default texts.
				if (this.prizeData.getStatus() == 1) {
					this.statusText.setText(getString(R.string.msg_prize_notice_time));
					this.statusHint.setText(getString(R.string.msg_prize_start));
					this.exchangeButton.setText(getString(R.string.msg_prize_notice));
					this.exchangeButton.setBackgroundResource(R.drawable.prize_notice_btn_selector);
					startCountdown(this.remainingTime * 1000L);
				} else if (this.prizeData.getStatus() == 2) {
					this.statusText.setText(getString(R.string.msg_prize_left_time)); //距离结束还有
					this.statusHint.setText(getString(R.string.msg_prize_start_tip));
					this.exchangeButton.setText(getString(R.string.msg_prize_start_btn));
					this.exchangeButton.setBackgroundResource(R.drawable.prize_start_btn_selector);
					startCountdown(this.remainingTime * 1000L);
					this.exchangeButton.setOnClickListener(new PrizeDetailExchangeClickListener(this));
				} else if (this.prizeData.getStatus() == 3) {
					this.exchangeButton.setText(getString(R.string.msg_prize_end_btn));
					this.statusText.setText(getString(R.string.msg_prize_left_time));
					this.exchangeButton.setBackgroundResource(R.drawable.prize_notice_btn_selector);
				} else if (this.prizeData.getStatus() == 5) {
					this.exchangeButton.setText(getString(R.string.msg_prize_begin_on));
					this.statusText.setText(getString(R.string.msg_prize_left_time));
					this.exchangeButton.setBackgroundResource(R.drawable.prize_notice_btn_selector);
					// With at least one winner, the hint is hidden and a two-column list is shown.
					// With none, the hint is shown with the start tip.
					if (this.prizeData.getWinninguser().size() > 0) { //中奖用户展示列表
						this.statusHint.setVisibility(8);
						winnerList.setAdapter(new TwoColumnAdapter(this.prizeData.getWinninguser(), this));
					} else {
						this.statusHint.setVisibility(View.VISIBLE);
						this.statusHint.setText(getString(R.string.msg_prize_start_tip));
					}
				}
			}
		}
	}

	@Override
	public void onText(ApiRequest request, String responseText) {
		super.onText(request, responseText);
	}

	@Override
	public void onFailure(ApiRequest request, Throwable error) {
		super.onFailure(request, error);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prizedetail);
		AppPreferences.getInstanceFromApp().addActivity(this);
		// Null when the intent has no prize_id extra; the value is passed as it is to loadPrize.
		prizeId = getIntent().getStringExtra("prize_id");
		super.setTitleText(getString(R.string.msg_prize_detail)); //设置标题
		initViews();
		setupFooter();
		// The request is sent before setupListeners runs, so the listeners are attached while it
		// is in flight.
		loadPrize(prizeId);
		setupListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pending requests under this tag are cancelled on pause. onResume requests the prize
		// again while no data has arrived.
		ApiManager.getService().cancelAll("PrizeDetailActivity"); //移除活跃任务对象
		requestCancelled = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// prizeData is set only by a successful reply, so a reply that arrived before the pause
		// prevents a reload. On the first resume after onCreate the flag is false, so no second
		// request is sent.
		if (requestCancelled && prizeData == null) {
			loadPrize(prizeId);
		}
		requestCancelled = false;
	}
}
