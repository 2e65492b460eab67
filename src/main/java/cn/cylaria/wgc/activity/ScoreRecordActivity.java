/*
 * Shows a paged list of score records in an XListView, with a monthly summary of points paid in,
 * points paid out and the total score. onCreate builds the views and asks ServerApi for the month
 * summary and the first page of records. It then attaches the pull listeners. Both responses come
 * back through onRequestSuccess, which tells them apart by request type. pageOffset and hasMore
 * are shared by the response handlers and the pull callbacks: a full page advances the offset, and
 * a short or empty page clears hasMore and turns off pull-to-load. handleScoreRecord sets an
 * AppFlags flag for a record and then either closes the screen or opens a prize detail.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.ScoreRecordAdapter;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ScoreRecordData;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthData;
import cn.cylaria.dg.api.javabeans.ScoreRecordMonthRequest;
import cn.cylaria.dg.api.javabeans.ScoreRecordRequest;
import cn.cylaria.dg.xlistview.XListView;
import cn.cylaria.dg.xlistview.XListViewListener;

public class ScoreRecordActivity extends BaseActivity  implements XListViewListener{
	/**
	 * @see onCreate
	 * @see initViews()
	 * @see setListeners()
	 * @see fetchInitialRecords()
	 * @see onResume()
	 * @see onRequestSuccess()
	 * @see onRequestError()
	 * @see onRequestException()
	 */
	private XListView recordList;
	private TextView payInText;
	private TextView payOutText;
	private TextView totalScoreText;
	ScoreRecordAdapter recordAdapter;
	
	/**
	 * Page size. A response holding exactly this many records is taken to mean more pages may
	 * follow.
	 */
	private int pageSize = 10;
	/**
	 * Offset of the next page to request. It grows by pageSize after each full page, and
	 * onLoadMore resets it to 0, which makes the next response be handled as a first page.
	 */
	private int pageOffset = 0;
	
	/**
	 * Passed as the refresh argument only by the first request, which onCreate sends.
	 */
	private boolean autoRefresh = true;
	/**
	 * Set false once a short or empty page arrives. onRefresh only fetches while it is true.
	 */
	private boolean hasMore = true;
	/**
	 * 获取数据
	 * @param refresh 用于刷新数据
	 */
	private void fetchRecords(boolean refresh){
		// Reads the current pageOffset, so callers must set the offset before calling. The tag
		// string files the request under this screen.
		ServerApi.getInstance(this).loadScoreRecords(pageSize, pageOffset, refresh, this,"ScoreRecordActivity");
	}
	/*
	 * 初始化数据
	 * */
	private void fetchInitialRecords(){
		ServerApi.getInstance(this).loadScoreRecords(pageSize, pageOffset, autoRefresh, this,"ScoreRecordActivity");
	}
	/*
	 * 初始化视图
	 * */
	private void initViews(){
		payInText = (TextView)findViewById(R.id.pay_in);
		payOutText = (TextView)findViewById(R.id.pay_out);
		totalScoreText = (TextView)findViewById(R.id.total_score);
		recordList = (XListView)findViewById(R.id.score_record_list);
		
		recordAdapter = new ScoreRecordAdapter(this, false);
		recordList.setAdapter(recordAdapter);
		recordAdapter.notifyDataSetChanged();
		
	}
	/*
	 * 初始化监听事件
	 * */
	private void setListeners(){
		recordList.setPullLoadEnable(true);
		recordList.setXListViewListener(this);
		recordList.setOnItemClickListener(new ScoreRecordItemClickListener(this));
	}
	/**
	 * Ends both pull animations and turns off pull-to-load, so the list offers no further pages
	 * until onLoadMore turns it back on.
	 */
	private void stopLoading(){
		recordList.stopLoadMore();
		recordList.stopRefresh();
		recordList.setPullLoadEnable(false);
	}
	/**
	 * 处理响应
	 * @param request 请求对象
	 * @param response 响应对象
	 */
	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		super.onRequestSuccess(request, response);
		if(request instanceof ScoreRecordRequest){
			DataArrayResponse recordResonse = (DataArrayResponse) response;
			if(recordResonse.getData() != null
					&& recordResonse.getData().size() > 0){
				// At offset 0 the adapter gets showPlaceholders before the records are set, so a
				// first page is handled differently from later ones.
				if(pageOffset == 0)
					recordAdapter.showPlaceholders();
				recordAdapter.setRecords(recordResonse.getData());
				recordAdapter.notifyDataSetChanged();
				// Example with pageSize 10: a page of 10 records moves pageOffset from 0 to 10 and
				// keeps paging on, while a page of 7 stops loading and clears hasMore.
				if(recordResonse.getData().size() == pageSize){
					pageOffset += pageSize;
					recordList.stopLoadMore();
					recordList.stopRefresh();
					hasMore = true;
				}else{
					stopLoading();
					hasMore = false;
				}
			}else{
				hasMore = false;
				stopLoading();
			}
		}else if(request instanceof ScoreRecordMonthRequest){
			// Month summary response. Its data is cast to ScoreRecordMonthData for each of the
			// three fields.
			DataResponse dataResponse = (DataResponse) response;
			if(dataResponse.getData() != null){
				payInText.setText(getString(R.string.pay_in,((ScoreRecordMonthData)dataResponse.getData()).getMonth_payin()));
				payOutText.setText(getString(R.string.pay_out,((ScoreRecordMonthData)dataResponse.getData()).getMonth_payout()));
				totalScoreText.setText(""+((ScoreRecordMonthData)dataResponse.getData()).getTotal_score());
			}else{
				// Without month data only the total is filled in, from the score kept in
				// AppPreferences. The pay-in and pay-out views keep whatever text they already
				// had.
				totalScoreText.setText(AppPreferences.getInstanceFromApp().getTotalScore());
			}
		}
	}
	/**
	 * 处理服务器返回的异常
	 * @param request 请求对象
	 * @param msg 异常信息
	 */
	@Override
	public void onRequestError(ApiRequest request, String msg) {
		super.onRequestError(request, msg);
		stopLoading();
	}
	 /**
     * 客户端内部异常
     * @param request 请求对象
     * @param e 异常对象
     */
	@Override
	public void onRequestException(ApiRequest request, Throwable e) {
		super.onRequestException(request, e);
		stopLoading();
	}
	@Override
	public void onRefresh() {
		// hasMore is cleared before the call, and that false value is what gets passed as the
		// refresh flag. When hasMore is already false the pull just stops.
		if(hasMore){
			hasMore = false;
			fetchRecords(hasMore);
		}else{
			stopLoading();
		}
		
	}
	@Override
	public void onLoadMore() {
		// Goes back to the first page and turns pull-to-load back on, so the next response takes
		// the offset-0 branch in onRequestSuccess.
		pageOffset = 0;
		recordList.stopLoadMore();
		recordList.setPullLoadEnable(true);
		hasMore = true;
		fetchRecords(hasMore);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_record_activity);
		AppPreferences.getInstanceFromApp().addActivity(this);
		initViews();
		setTitleText(this.getString(R.string.activity_points_record));
		// Both requests carry this screen's tag. onRequestSuccess branches on the request type to
		// route each response.
		ServerApi.getInstance(this).loadScoreMonth(this,"ScoreRecordActivity");
		fetchInitialRecords();
		// recordList must already be set by initViews before this runs. Listeners are attached
		// after the first fetch has been sent.
		setListeners();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Types 1 and 3 each set their own AppFlags flag and close the screen. Type 2 sets
	 * returnFromLuckyDraw and closes only when luckydrawid is 0; otherwise it opens
	 * PrizeDetailActivity with the id as a string extra, so id 42 becomes "42". Any other type
	 * does nothing.
	 */
	void handleScoreRecord(ScoreRecordData scoreRecordData){
		if(scoreRecordData.getType() == 1){
			AppFlags.returnFromScoreType1 = true;
			finish();
			
		}else if(scoreRecordData.getType() == 2){
			AppFlags.returnFromLuckyDraw = true;
			if(scoreRecordData.getLuckydrawid() == 0){
				finish();
			}else{
				Intent intent = new Intent(this, PrizeDetailActivity.class);
				intent.putExtra("prize_id", scoreRecordData.getLuckydrawid() + "");
				startActivity(intent);
			}
		}else if(scoreRecordData.getType() == 3){
			AppFlags.returnFromScoreType3 = true;
			finish();
		}
	}
	
}
