/*
 * Handles the exchange dialog buttons on the prize detail screen; the showConfirm value fixed at
 * construction decides whether the exchange button confirms.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.R;
import cn.cylaria.shop.widget.InputDialogListener;

class PrizeDetailDialogListener implements InputDialogListener {

    final PrizeDetailActivity activity;

    private final boolean showConfirm;

    PrizeDetailDialogListener(PrizeDetailActivity activity, boolean showConfirm) {
        this.activity = activity;
        this.showConfirm = showConfirm;
    }

    @Override
    public void onButtonClick(final View v) {
        // The activity's loadingDialog is dismissed for every button before the id is checked.
        activity.loadingDialog.dismiss();
        switch (v.getId()) {
        case R.id.btn_exchange:
            if (showConfirm) {
                // The flag is raised before the tracked activities are finished, so code that
                // reads exchangeConfirmed later sees it.
                AppFlags.exchangeConfirmed = true;
                AppPreferences.getInstanceFromApp().finishActivities();
            }
            break;
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
    }

}
