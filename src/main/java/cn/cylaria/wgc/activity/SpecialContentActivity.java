/*
 * Shows one special topic: a cover image, a lead paragraph, a share panel and a list of info
 * items, with buttons for the previous and next topic. The topic id comes from the launching data
 * URI or from an extra. onCreate builds the views and requests the detail while pageOffset is 0,
 * and onResponse refills the shared specialItems list behind the adapter. pageOffset also serves
 * as a first-page-loaded flag: onPause cancels requests tagged with the class name, and if nothing
 * has loaded yet, onResume asks again.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.SpecialInfoAdapter;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.SpecialDetailData;
import cn.cylaria.dg.api.javabeans.SpecialInfoList;
import cn.cylaria.dg.util.ToastUtil;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.ScrollListView;
import cn.cylaria.shop.widget.ShareSpecialView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

public class SpecialContentActivity extends BaseActivity {

	private ScrollListView listView;
	Button forwardButton, nextButton;
	private Button shareButton;
	private ShareSpecialView shareView;
	private SpecialInfoAdapter contentAdapter;

	String specialId, forwardId, nextId;
	String defaultPic;
	private String shareUrl;
	private String dataUrl;

	/**
	 * Backing list handed to the adapter in initViews; onResponse clears and refills this same
	 * instance in place, so the adapter sees the new items after notifyDataSetChanged.
	 */
	LinkedList<SpecialInfoList> specialItems = new LinkedList<SpecialInfoList>();

	private final int pageSize = 10;
	/**
	 * Starts at 0 and is raised to pageSize (10) only after the first response binds; every later
	 * check only tests for 0, so the value is never raised again.
	 */
	private int pageOffset = 0;
	/**
	 * Set by onPause when it cancelled the first request before anything loaded; onResume clears
	 * it and retries.
	 */
	private boolean contentCancelled;
	private ImageView coverImage;
	private TextView leadText;
	private RelativeLayout leadLayout;
	DisplayImageOptions.Builder optionsBuilder;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private com.nostra13.universalimageloader.core.process.BitmapProcessor imageLoadListener;
	private ScrollView scrollView;

	/**
	 * Creating the processor here means it already exists when initViews builds the display
	 * options, where it becomes the post-processor for the cover image.
	 */
	public SpecialContentActivity() {
		imageLoadListener = new SpecialContentBitmapProcessor(this);
	}

	/************************
	 * 动态设置listview的高度 item 总布局是LinearLayout
	 * 
	 * @param listView
	 */
	public static void setListViewHeight(ListView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each item is built with a null convertView and measured with 0 (UNSPECIFIED) specs, so
		// its own natural height is used.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of items: three items of 100 px with a 2 px divider
		// give 300 + 2 × 2 = 304 px.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Same request as requestContent but with the boolean argument set to true; both send the
	 * current pageOffset and the class-name tag that onPause cancels.
	 */
	final void requestSpecialPage(String specialId) {
		ServerApi.getInstance(this).loadSpecialDetail(this, true, specialId, pageOffset, pageSize, "SpecialContentActivity");
	}

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.spec_content_parent);
		scrollView.smoothScrollTo(0, 0);
		// A data URI takes precedence: its id query parameter is used, and the specialId extra is
		// read only when no URI came with the intent.
		dataUrl = getIntent().getDataString();
		if (dataUrl != null) {
			cn.cylaria.dg.util.ParsedUrl urlParser = UrlParser.parse(dataUrl, "utf-8");
			this.specialId = urlParser.getParameter("id");
		} else {
			specialId = getIntent().getStringExtra("specialId");
		}
		listView = (ScrollListView) findViewById(R.id.special_content_list);
		coverImage = (ImageView) findViewById(R.id.special_image);
		leadLayout = (RelativeLayout) findViewById(R.id.layout_lead);
		leadText = (TextView) findViewById(R.id.text_lead);
		shareView = (ShareSpecialView) findViewById(R.id.share);
		forwardButton = (Button) findViewById(R.id.special_content_forword);
		nextButton = (Button) findViewById(R.id.special_content_next);
		shareButton = (Button) findViewById(R.id.special_content_share_button);
		contentAdapter = new SpecialInfoAdapter(this, specialItems);

		setListViewHeight(listView);
		listView.setAdapter(contentAdapter);
		coverImage.setFocusable(true);
		coverImage.setFocusableInTouchMode(true);
		coverImage.requestFocus();
		optionsBuilder = new DisplayImageOptions.Builder();
		// The cam drawable is shown while loading, for an empty URI and on failure; loaded images
		// are cached in memory and on disk.
		optionsBuilder.showImageOnLoading(R.drawable.cam).showImageForEmptyUri(R.drawable.cam).showImageOnFail(R.drawable.cam).cacheInMemory(true).cacheOnDisk(true);
		if (imageLoadListener != null) {
			optionsBuilder.preProcessor(null);
			optionsBuilder.postProcessor(imageLoadListener);
		}
		displayOptions = optionsBuilder.build();
	}

	private void bindListeners() {
		shareButton.setOnClickListener(new SpecialContentShareClickListener(this));
		forwardButton.setOnClickListener(new SpecialContentPrevClickListener(this));
		nextButton.setOnClickListener(new SpecialContentNextClickListener(this));
	}

	/**
	 * Requests only while pageOffset is 0, so resuming after a successful load does not fetch the
	 * topic again.
	 */
	private void loadIfFirstPage() {
		if (pageOffset == 0) {
			showLoading();
			requestContent();
		}

	}

	private void requestContent() {
		ServerApi.getInstance(this).loadSpecialDetail(this, false, specialId, pageOffset, pageSize, "SpecialContentActivity");
	}

	@Override
	public void onResponse(ApiRequest api, ApiResponse data) {
		super.onResponse(api, data);
		DataResponse response = (DataResponse) data;
		try {
			if (response.getData() != null && response != null) {
				// Replaces rather than appends: the previous items are dropped before this
				// response's list is added.
				specialItems.clear();
				this.defaultPic = ((SpecialDetailData) response.getData()).getDefault_pic();
				this.shareUrl = ((SpecialDetailData) response.getData()).getShare_url();

				shareView.setVisibility(View.VISIBLE);
				shareView.setShareData(shareUrl, ((SpecialDetailData) response.getData()).getTop_title(), defaultPic);

				// Falls back to the title extra of the launching intent when the server sends no
				// top title.
				if (((SpecialDetailData) response.getData()).getTop_title() != null) {
					setTopTitle(((SpecialDetailData) response.getData()).getTop_title());
				} else {
					setTopTitle(getIntent().getStringExtra("title"));
				}

				forwardId = ((SpecialDetailData) response.getData()).getForwardId();
				nextId = ((SpecialDetailData) response.getData()).getNextId();
				// A null forward or next id hides the matching button, but because it is INVISIBLE
				// rather than GONE it still keeps its space in the layout.
				if (forwardId == null) {
					forwardButton.setVisibility(View.INVISIBLE);
				} else {
					forwardButton.setVisibility(View.VISIBLE);
				}
				if (nextId == null) {
					nextButton.setVisibility(View.INVISIBLE);
				} else {
					nextButton.setVisibility(View.VISIBLE);
				}

				if (!TextUtils.isEmpty(((SpecialDetailData) response.getData()).getDefault_pic())) {

					imageLoader.displayImage("" + ((SpecialDetailData) response.getData()).getDefault_pic(), coverImage, displayOptions);

				}
				specialItems.addAll(((SpecialDetailData) response.getData()).getSpecialInfoList());

				contentAdapter.notifyDataSetChanged();
				listView.setAdapter(contentAdapter);
				// Marks the first page as loaded; see the pageOffset field.
				if (pageOffset == 0) {
					pageOffset += pageSize;
				}

				if (((SpecialDetailData) response.getData()).getLead() != null && !"".equals(((SpecialDetailData) response.getData()).getLead())) {
					leadLayout.setVisibility(View.VISIBLE);
					// Two full-width spaces indent the start of the lead paragraph.
					leadText.setText("　　" + ((SpecialDetailData) response.getData()).getLead());
				} else {
					leadLayout.setVisibility(View.GONE);
				}
			} else {
				ToastUtil.showToast(this, response.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideLoading();
			ToastUtil.showToast(this, R.string.loading_fail);
			return;
		}
		// Posted after every response that bound without throwing, with a 1000 ms delay.
		new Handler().postDelayed(new SpecialContentLoadRunnable(this), 1000);

	}

	@Override
	public void onMessage(ApiRequest req, String msg) {
		super.onMessage(req, msg);
		hideLoading();
	}

	@Override
	public void onFailure(ApiRequest api, Throwable t) {
		super.onFailure(api, t);
		hideLoading();
	}

	// 返回按手机自带的返回键要怎么处理
	@Override
	public void onBackPressed() {
		// When the stored other-activity count is exactly 1, MainActivity is opened before this
		// one finishes; with any other count the activity just finishes.
		int count = AppPreferences.getInstanceFromApp().getOtherActivityCount();
		if (count == 1) {
			openActivity(MainActivity.class);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_content);
		getTitleBar().getRightIcon().setVisibility(View.GONE);
		titleView.findViewById(R.id.top_back_layout).setOnClickListener(new SpecialContentBackClickListener(this));
		initViews();
		loadIfFirstPage();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops every pending request tagged with this class name, the tag both request methods
		// use.
		ApiManager.getService().cancelAll("SpecialContentActivity");
		if (pageOffset == 0) {
			contentCancelled = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppFlags.shouldExit) {
			finish();
		}
		if (contentCancelled) {
			contentCancelled = false;
			loadIfFirstPage();
		}
	}

}
