/*
 * Lets the user pick coupons from two tabs, a CouponsFragment list and a CouponsCodeFragment. The
 * choice goes back to the caller as RESULT_OK with the extra "my_coupons_userd". The static
 * tabIndex sets the starting tab and decides which fragment finishWithResult reads. The header's
 * right text is wired to MyCouponsOrCodeClickListener.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.shop.fragment.CouponsCodeFragment;
import cn.cylaria.shop.fragment.CouponsFragment;

import com.lance.tablinepagerindictor.widget.UnderlinePageIndicatorEx;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsOrCodeActivity extends BaseActivity {
	private ViewPager viewPager;
	/**
	 * Because the field is static, its value outlives each instance. Only the values 0 and 1 are
	 * handled in finishWithResult; any other value leaves the activity open with no result.
	 */
	public static int tabIndex=0;
	MyCouponsOrCodePagerAdapter pagerAdapter;
	TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underlineIndicator;
	List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
	CouponsFragment couponFragment = new CouponsFragment();
	CouponsCodeFragment codeFragment = new CouponsCodeFragment();

	private void initTitle() {
		setHeaderTitle(getString(R.string.title_my_colupons_or_code));
		getHeaderView().getRightText().setText(getString(R.string.confirm));
		getHeaderView().getRightText().setOnClickListener(
				new MyCouponsOrCodeClickListener(this));
	}
/**
 * 点击回退键按钮触发回调
 */
    @Override
    public void onBackPressed() 
    {
    	super.onBackPressed();
    }
    /**
     * 将当前标签页选中的优惠券作为结果返回并关闭界面
     */
	final void finishWithResult() {
		Intent intent = new Intent();
		switch (tabIndex) {
		case 0:
			// The ticket list is rebuilt from scratch. For example, coupons with use counts 0, 2
			// and 1 leave only the second and third in it.
			couponFragment.usedData.getCoupons_ticket().clear();
			if(couponFragment.coupons.size()>0)
			{
				for(int i=0;i<couponFragment.coupons.size();i++)
				{
					Log.d("dbg",
							 "面值="+couponFragment.coupons.get(i).getUsetimes()+"   "+i);
					if(couponFragment.coupons.get(i).getUsetimes()!=0)
					{
						couponFragment.usedData.getCoupons_ticket().add(
								couponFragment.coupons.get(i));
					}
				}
			}
			// Clearing the codes means this tab returns tickets only; case 1 does the reverse by
			// clearing the tickets.
			couponFragment.usedData.getCoupons_code().clear();
			intent.putExtra("my_coupons_userd", couponFragment.usedData);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case 1:
			// When handleBack returns false, no result is set and the activity stays open, with
			// autoSubmit set to true on the code fragment instead.
			if (codeFragment.handleBack()) {
				codeFragment.autoSubmit = false;
				codeFragment.usedCouponsData.getCoupons_ticket().clear();
				intent.putExtra("my_coupons_userd",
						codeFragment.usedCouponsData);
				setResult(RESULT_OK, intent);
				finish();
			
			} else {
				codeFragment.autoSubmit = true;
			}
			break;
		}
	}

	private void initViews() {
		fragments.add(couponFragment);
		fragments.add(codeFragment);
		viewPager = (ViewPager) findViewById(R.id.coupons_viewpager);
		underlineIndicator = (UnderlinePageIndicatorEx) findViewById(R.id.coupons_underline);
		tabIndicator = (TabPageIndicator) findViewById(R.id.coupons_tab_indicator);
		pagerAdapter = new MyCouponsOrCodePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// ViewPager treats a limit below 1 as 1, so with two pages the fragment next to the
		// visible one is kept alive.
		viewPager.setOffscreenPageLimit(0);
		// The adapter is set above before the indicators attach, as TabPageIndicator.setViewPager
		// requires.
		tabIndicator.setViewPager(viewPager);
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
        // The starting tab comes from the static tabIndex, so it can reflect a value left by an
        // earlier instance.
        tabIndicator.setCurrentItem(tabIndex);
        underlineIndicator.setmTabLayout(tabIndicator.getmTabLayout());
		tabIndicator.setmUnderlinePageIndicator(underlineIndicator);
		tabIndicator.setOnPageChangeListener(underlineIndicator);
		tabIndicator.setOnFragmentChangedListner(new MyCouponsOrCodePageListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupons_or_code);
		initTitle();
		initViews();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		 
	}
}
