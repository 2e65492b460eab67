/*
 * Search entry screen with a keyword input, server suggestions, a list of recent keywords read
 * from AppPreferences, and a grid of search types. onCreate builds the views and sets up the type
 * grid, showing cached types first and then requesting fresh ones. It then fills the history list
 * and wires listeners held in separate listener classes. onRequestSuccess routes keyword
 * suggestions to the suggestion list, and routes search types to the grid and the cache; on errors
 * the cached types are shown again. A data URI carrying a keyword launches the search at once and
 * closes this screen. onResume either finishes when AppFlags.finishSearch is set or reloads the
 * history.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.app.ServerApi;
import cn.cylaria.shop.adapter.SearchTypeAdapter;
import cn.cylaria.shop.adapter.StringListAdapter;
import cn.cylaria.shop.adapter.StringListAdapter2;
import cn.cylaria.dg.api.ApiManager;
import cn.cylaria.dg.api.javabeans.ApiRequest;
import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.KeyWordsRequest;
import cn.cylaria.dg.api.javabeans.SearchTypeData;
import cn.cylaria.dg.api.javabeans.SearchTypeRequest;
import cn.cylaria.dg.api.javabeans.StringDataArrayResponse;
import cn.cylaria.dg.util.UrlParser;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchAcitvity extends BaseActivity  {
	ListView suggestList,historyList;
	List<String> suggestions;
	/**
	 * Backing list shared with historyAdapter. reloadHistory changes it in place, so the adapter
	 * sees new content after notifyDataSetChanged.
	 */
	LinkedList<String> historyKeywords;
	StringListAdapter2 historyAdapter;
	ImageView clearInputButton;
	RelativeLayout historyContainer;
	TextView clearHistoryButton,cancelButton;
	AutoCompleteTextView searchInput;
	GridView typeGrid;
	private List<SearchTypeData> searchTypes;
	private SearchTypeAdapter typeAdapter;
	private ImageView backButton;
	/**
	 * Pads the list with empty entries up to a multiple of three: 7 types get two blanks to make
	 * 9, 8 types get one, and 6 stay as they are. The list passed in is modified, and the same
	 * emptyData instance fills every padding slot.
	 */
	private void showSearchTypes(List<SearchTypeData> types){
		searchTypes = types;
		SearchTypeData emptyData = new SearchTypeData();
		if(searchTypes.size() %3 == 1){
			searchTypes.add(searchTypes.size(), emptyData);
			searchTypes.add(searchTypes.size(), emptyData);
		}else if(searchTypes.size() % 3 == 2){
			searchTypes.add(searchTypes.size(), emptyData);
		}
		typeAdapter.setTypes(searchTypes);
		typeAdapter.notifyDataSetChanged();
	}
	/**
	 * 初始化搜索参考种类
	 */
	private void initTypeGrid(){
		typeAdapter = new SearchTypeAdapter(this);
		typeGrid = (GridView)findViewById(R.id.search_types);
		typeGrid.setAdapter(typeAdapter);
		// Cached types are shown straight away when there are any. The request sent next may
		// replace them in onRequestSuccess.
		if(AppPreferences.getInstanceFromApp().getSearchTypes().size() > 0){
			showSearchTypes(AppPreferences.getInstanceFromApp().getSearchTypes());
		}
		ServerApi.getInstance(this).searchCheapTypes(this, "SearchAcitvity");
	}
	/**
	 * 初始化视图
	 */
	private void initViews(){
		backButton = (ImageView)findViewById(R.id.head_back_button);
		clearInputButton = (ImageView)findViewById(R.id.input_text_clear);
		cancelButton = (TextView)findViewById(R.id.head_cancel_button);
		clearHistoryButton = (TextView)findViewById(R.id.clear_search_history);
		historyList = (ListView)findViewById(R.id.search_history_list);
		suggestList = (ListView)findViewById(R.id.search_suggest_list);
		// A new empty list is created here and handed to historyAdapter. initHistory fills it
		// afterwards.
		historyKeywords = new LinkedList<String>();
		suggestList.setDividerHeight(0);
		historyList.setDividerHeight(0);
		historyAdapter = new StringListAdapter2(this, historyKeywords);
		searchInput = (AutoCompleteTextView)findViewById(R.id.search_input);
		clearInputButton = (ImageView)findViewById(R.id.input_text_clear);
		historyContainer = (RelativeLayout)findViewById(R.id.search_history_container);
	}
	/**
	 * 初始化搜索历史
	 */
	private void initHistory(){
		int validHistoryNum = 0;
		if(AppPreferences.getInstanceFromApp().getSearchHistoryKey() != null){
			// History is stored as one comma-separated string. Empty pieces, such as the one
			// between ",,", are skipped.
			String historyKeyword[] = AppPreferences.getInstanceFromApp().getSearchHistoryKey().split(",");
			for(int i = 0; i < historyKeyword.length; i ++){
				if(historyKeyword[i] != null
						&& !"".equals(historyKeyword[i])){
					validHistoryNum ++;
					historyKeywords.add(historyKeyword[i]);
				}
			}
			// Reversed so the last stored keyword comes first, and then only the first 9 are kept.
			// For example, 12 stored keywords leave the last 9 in stored order, with the final one
			// at the top.
			Collections.reverse(historyKeywords);
			if(validHistoryNum > 9){
				historyKeywords.subList(9, historyKeywords.size()).clear();
			}
		}
		// historyKeywords was already created in initViews, so this check always passes and the
		// adapter and item listener are attached.
		if(historyKeywords != null){
			historyList.setAdapter(historyAdapter);
			historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		}
	}
	/**
	 * 设置各个view的点击事件
	 */
	private void setClickListeners(){
		backButton.setOnClickListener(new SearchBackClickListener(this));
		suggestList.setOnItemClickListener(new SearchSuggestItemClickListener(this));
		clearInputButton.setOnClickListener(new SearchClearTextClickListener(this));
		clearHistoryButton.setOnClickListener(new SearchClearHistoryClickListener(this));
		cancelButton.setOnClickListener(new SearchSubmitClickListener(this));
	}
	private void setKeyListener(){
		searchInput.setOnKeyListener(new SearchKeyListener(this));
	}
	/**
	 * view与输入相关的事件
	 */
	private void setInputListeners(){
		searchInput.setOnClickListener(new SearchFocusClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}
	final void hideSuggestions(){
		suggestList.setVisibility(View.GONE);
		cancelButton.setText(getString(R.string.head_cancel_button));
		clearInputButton.setVisibility(View.GONE);
	}
	/**
	 * 提交搜索关键字
	 */
	final void submitSearch(){
		// Sends the current input text. The suggestions come back as a KeyWordsRequest response in
		// onRequestSuccess.
		ServerApi.getInstance(this).loadKeywords(this,searchInput.getText().toString(), "SearchAcitvity");
	}
	/**
	 * Same parsing and 9-entry limit as initHistory, but it first empties the shared list
	 * (removeAll on itself) so entries are not added twice.
	 */
	private void reloadHistory(){
		int validHistoryNum = 0;
		if(AppPreferences.getInstanceFromApp().getSearchHistoryKey() != null){
			String historyKeyword[] = AppPreferences.getInstanceFromApp().getSearchHistoryKey().split(",");
			historyKeywords.removeAll(historyKeywords);
			for(int i = 0; i < historyKeyword.length; i ++){
				if(historyKeyword[i] != null
						&& !"".equals(historyKeyword[i])){
					validHistoryNum ++;
					historyKeywords.add(historyKeyword[i]);
				}
			}
			Collections.reverse(historyKeywords);
			if(validHistoryNum > 9){
				historyKeywords.subList(9, historyKeywords.size()).clear();
			}
		}
	}
	@Override
	public void onRequestSuccess(ApiRequest request, ApiResponse response) {
		super.onRequestSuccess(request, response);
		if (request instanceof KeyWordsRequest) {
			// Any non-null list, even an empty one, replaces the suggestion adapter and makes the
			// suggestion list visible.
			if(((StringDataArrayResponse)response).getData() != null){
				suggestions = ((StringDataArrayResponse)response).getData();
				if (suggestions != null) {
					suggestList.setAdapter(new StringListAdapter(this,suggestions));
					suggestList.setVisibility(View.VISIBLE);
				}
			}	
		}else if(request instanceof SearchTypeRequest){
			DataArrayResponse searchTypeResponse = (DataArrayResponse)response;
			if(searchTypeResponse.getData() != null){
				showSearchTypes(searchTypeResponse.getData());
				// Fresh types are shown and also cached for the next visit. A null result falls
				// back to the cached types.
				AppPreferences.getInstanceFromApp().saveSearchTypes(searchTypeResponse.getData());
			}else{
				if(AppPreferences.getInstanceFromApp().getSearchTypes().size() > 0){
					showSearchTypes(AppPreferences.getInstanceFromApp().getSearchTypes());
				}
			}
		}
	}
	@Override
	public void onRequestError(ApiRequest request, String msg) {
		super.onRequestError(request, msg);
		// Runs for any failed request, suggestion requests included, so the cached types may be
		// shown again.
		if(AppPreferences.getInstanceFromApp().getSearchTypes().size() > 0){
			showSearchTypes(AppPreferences.getInstanceFromApp().getSearchTypes());
		}
	}
	@Override
	public void onRequestException(ApiRequest request, Throwable e) {
		super.onRequestException(request, e);
		if(AppPreferences.getInstanceFromApp().getSearchTypes().size() > 0){
			showSearchTypes(AppPreferences.getInstanceFromApp().getSearchTypes());
		}
	}
	/**
	 * 启动SearchKewordResultActivity进行搜索结果显示,增加搜索历史
	 * @param keyword 搜索关键字
	 */
	public void searchKeyword(String keyword){
		// Stores the keyword before launching. The in-memory list is not rebuilt here; onResume's
		// reloadHistory does that when the screen comes back.
		AppPreferences.getInstanceFromApp().addSearchHistory(keyword);
		historyAdapter.notifyDataSetChanged();
		Intent goodsIntent = new Intent(this, SearchKewordResultActivity.class);
		goodsIntent.putExtra("special_type", AppFlags.keywordSpecialType);
		goodsIntent.putExtra("keyword", keyword);
		startActivity(goodsIntent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		AppPreferences.getInstanceFromApp().addActivity(this);
		initViews();
		initTypeGrid();
		initHistory();
		setClickListeners();
		setKeyListener();
		setInputListeners();
		// When the screen is opened from a data URI, the keyword parameter is decoded as UTF-8. A
		// non-empty keyword launches the results and closes this screen; otherwise the screen
		// stays open.
		String dataUri = getIntent().getDataString();
		if(dataUri!=null){
			String keyword = UrlParser.parse(dataUri, "utf-8").getParameter("keyword");
			if(keyword != null && !keyword.equals("")){
				searchKeyword(keyword);
				this.finish();
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels pending requests sent under this screen's tag whenever the activity pauses,
		// including when a result page opens on top of it.
		ApiManager.getService().cancelAll("SearchAcitvity");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		historyAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When AppFlags.finishSearch is set the screen closes on return. Otherwise the history
		// string is read again, since searchKeyword may have added a keyword.
		if(AppFlags.finishSearch){
			finish();
		}else{
			reloadHistory();
			historyAdapter.notifyDataSetChanged();
		}
	}

}
