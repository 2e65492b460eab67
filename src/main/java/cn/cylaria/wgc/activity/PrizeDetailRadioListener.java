/*
 * Moves the prize detail pager to match the checked tab in one radio group: the product tab goes
 * to page 0 and the use tab to page 1.
 */
package cn.cylaria.wgc.activity;

import android.widget.RadioGroup;

import cn.cylaria.app.R;

class PrizeDetailRadioListener implements RadioGroup.OnCheckedChangeListener {

    final PrizeDetailActivity activity;

    PrizeDetailRadioListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Any other id, including a cleared group, leaves the pager where it is.
        switch (id) {
        case R.id.prize_detail_product_tab:
            activity.viewPager.setCurrentItem(0);
            break;
        case R.id.prize_detail_use_tab:
            activity.viewPager.setCurrentItem(1);
            break;
        }
    }

}
