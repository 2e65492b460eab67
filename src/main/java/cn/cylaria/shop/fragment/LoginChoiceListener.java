/*
 * Handles the two buttons of the offer dialog from ScoreFragment.showOfferDialog, which is
 * dismissed in either case. The download button starts the download at once. The login button
 * stores the app and opens LogonActivity with request code 11, and a successful login makes
 * onActivityResult call startDownload(pendingApp).
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.wgc.activity.LogonActivity;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.shop.widget.OfferDialogListener;

class LoginChoiceListener implements OfferDialogListener {
    private final ScoreFragment owner;
    private final BoutiqueAppData app;

    LoginChoiceListener(ScoreFragment owner, BoutiqueAppData app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onButtonClick(View v) {
        owner.offerDialog.dismiss();
        if (v.getId() == R.id.login_choice_then_download_button) {
            owner.startDownload(app);
        } else if (v.getId() == R.id.login_choice_then_login_button) {
            // This must be set before the login starts, because onActivityResult reads pendingApp
            // for code 11.
            owner.pendingApp = app;
            Intent intent = new Intent(owner.getContext(), LogonActivity.class);
            owner.startIntentForResult(intent, 11);
        }
    }
}
