/*
 * Keeps the bottom tab radio buttons in step with the prize detail pager, and loads the rule
 * page's HTML when that page is shown.
 */
package cn.cylaria.wgc.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import cn.cylaria.app.R;
import cn.cylaria.shop.fragment.HtmlDetailFragment;

class PrizeDetailPageListener implements ViewPager.OnPageChangeListener {

    final PrizeDetailActivity activity;

    PrizeDetailPageListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ((RadioButton) activity.findViewById(R.id.prize_detail_product_tab)).setChecked(true);
        }
        // The rule HTML is passed to the second fragment every time page 1 is selected, not only
        // the first time; that fragment must be an HtmlDetailFragment at index 1.
        if (position == 1) {
            ((HtmlDetailFragment) activity.fragments.get(1)).loadHtml(activity.prizeData.getRule());
            ((RadioButton) activity.findViewById(R.id.prize_detail_use_tab)).setChecked(true);
        }
    }


}
