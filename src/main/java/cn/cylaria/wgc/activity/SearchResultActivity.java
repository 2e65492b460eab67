/*
 * Search result screen with three titled pages, relevance, category and product, in a
 * SlidePricePageLayout, each backed by its own fragment. readIntent takes the keyword and search
 * type from a data URI or from the extras, sets the title, and shows the head search icon with a
 * click listener. initPages adds the titles and fragments in matching order, gives the pager a
 * FragmentListPagerAdapter, and installs the page-change and sort listeners.
 */
package cn.cylaria.wgc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.shop.adapter.FragmentListPagerAdapter;
import cn.cylaria.shop.fragment.CategoryListFragment;
import cn.cylaria.shop.fragment.ProductListFragment;
import cn.cylaria.shop.fragment.SearchResultFragment;
import cn.cylaria.dg.util.UrlParser;
import cn.cylaria.shop.widget.SlidePricePageLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
	public String keyword;
	public int searchType;
	public SlidePricePageLayout pageLayout;
	private String specialMore;
	private int currentPage = 0;
	/**
	 * Initial sort order value, kept as a string.
	 */
	String sortOrder = "4";
	List<Fragment> fragments = new ArrayList<Fragment>();
	private void readIntent(){
		searchType = getIntent().getIntExtra("special_type", 0);
		specialMore = getIntent().getStringExtra("special_more");
		String dataUri = getIntent().getDataString();
		// A data URI forces searchType to 1, so the title shows the keyword taken from the URI.
		if(dataUri!=null){
			keyword = UrlParser.parse(dataUri, "utf-8").getParameter("keyword");
			searchType = 1;
		}else{
			keyword = getIntent().getStringExtra("keyword");
		}
		if(searchType == 1){
			setTitleText(keyword);
		}else{
			setTitleText(specialMore);
		}
		getHeadView().showRightIcon();
		getHeadView().findViewById(R.id.head_search_button).setOnClickListener(new SearchResultHomeClickListener(this));
	}
	
	private void initPages(){
		pageLayout = (SlidePricePageLayout)findViewById(R.id.price_sort_layout);
		// Titles and fragments are added in the same order, so a title's position matches its
		// fragment's pager position.
		pageLayout.addTitle(getString(R.string.relevance));
		pageLayout.addTitle(getString(R.string.category));
		pageLayout.addTitle(getString(R.string.product));
		fragments.add(new SearchResultFragment());
		fragments.add(new CategoryListFragment());
		fragments.add(new ProductListFragment());
		pageLayout.getViewPager().setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
				fragments));
		setPageChangeListener();
		pageLayout.setTitleColor(0);
		pageLayout.getViewPager().setOnPageChangeListener(new SearchResultPageChangeListener(this));
		pageLayout.setOnPageChangeClickListerner(new SearchResultPriceSortListener(this));
	}
	public void setPageChangeListener(){
		pageLayout.getViewPager().setOnPageChangeListener(new SearchResultPageScrollListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_page);
		// readIntent runs before initPages, so keyword and searchType are set before the fragments
		// are created.
		readIntent();
		initPages();
	}
}
