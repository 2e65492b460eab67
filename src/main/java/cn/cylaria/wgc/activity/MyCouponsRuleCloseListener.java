/*
 * Listens for a click on a close control of MyCouponsRuleActivity and finishes that activity, so
 * the user returns to the screen below it on the back stack.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class MyCouponsRuleCloseListener implements View.OnClickListener {

    final MyCouponsRuleActivity activity;

    MyCouponsRuleCloseListener(MyCouponsRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Closes the coupon rules screen.
        activity.finish();
    }

}
