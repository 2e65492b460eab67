/*
 * Routes taps on the account screen's rows to their targets. Each known view id opens one screen
 * through the activity's openActivity, except the logout row, which calls showLogoutDialog instead
 * of navigating.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import com.lorsatro.diy.AddressManager;

import cn.cylaria.app.R;

class AccountClickListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action, so a new row needs its own case.
        switch (view.getId()) {
        case R.id.account_address_id:
            activity.openActivity(AddressManager.class);
            break;
        case R.id.account_order_id:
            activity.openActivity(MyExchangeActivity.class);
            break;
        case R.id.layout_profile:
            activity.openActivity(HeadIconActivity.class);
            break;
        case R.id.layout_password:
            activity.openActivity(ForgetPasswordActivity.class);
            break;
        case R.id.layout_about:
            activity.openActivity(AboutWgcActivity.class);
            break;
        case R.id.layout_logout:
            activity.showLogoutDialog();
            break;
        }
    }

}
