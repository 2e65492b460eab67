/*
 * Any click ends the coupons-or-code screen through its finishWithResult, so the result is set
 * there rather than here.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class MyCouponsOrCodeClickListener implements View.OnClickListener {

    final MyCouponsOrCodeActivity activity;

    MyCouponsOrCodeClickListener(MyCouponsOrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finishWithResult();
    }

}
