package cn.cylaria.wgc.activity;

import android.view.View;

class MyCouponsRuleCloseListener implements View.OnClickListener {

    final MyCouponsRuleActivity activity;

    MyCouponsRuleCloseListener(MyCouponsRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Acts as a retry: the empty view is hidden first, then the rule loads again.
        activity.emptyView.setVisibility(View.GONE);
        activity.loadRule();
    }

}
