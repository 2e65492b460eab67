/*
 * Opens AddressManager in select mode 2 for a result, so the chosen address returns to
 * ConfirmOrderActivity's onActivityResult under request code 100.
 */
package com.lorsatro.diy;

import android.content.Intent;
import android.view.View;

class ConfirmAddressClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    ConfirmAddressClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddressManager.class);
        intent.putExtra("select_mode", 2);
        this.activity.startActivityForResult(intent, 100);
    }
}
