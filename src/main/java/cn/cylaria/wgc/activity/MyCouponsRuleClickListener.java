/*
 * A click opens MyCouponsRuleActivity through the coupons activity's openActivity helper; the
 * clicked view itself is ignored.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class MyCouponsRuleClickListener implements View.OnClickListener {

    final MyCouponsActivity activity;

    MyCouponsRuleClickListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.openActivity(MyCouponsRuleActivity.class);
    }

}
