/*
 * Handles the top tab group: it checks the button with the given id, then moves the pager to page
 * 0 for the product tab or page 1 for the use tab.
 */
package cn.cylaria.wgc.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.cylaria.app.R;

class PrizeDetailRadioSyncListener implements RadioGroup.OnCheckedChangeListener {

    final PrizeDetailActivity activity;

    PrizeDetailRadioSyncListener(PrizeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
        // Ids other than the two top tabs get only the check step.
        switch (id) {
        case R.id.prize_detail_product_top_tab:
            activity.viewPager.setCurrentItem(0);
            break;
        case R.id.prize_detail_use_top_tab:
            activity.viewPager.setCurrentItem(1);
            break;
        }
    }

}
