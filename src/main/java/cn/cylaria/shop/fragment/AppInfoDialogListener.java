/*
 * Responds to the button of the app-info dialog built by ScoreFragment.showAppInfoDialog: it
 * closes that dialog and starts the download of the app the listener was created with.
 */
package cn.cylaria.shop.fragment;

import android.view.View;

import cn.cylaria.dg.api.javabeans.BoutiqueAppData;
import cn.cylaria.shop.widget.AppInfoDialogCallback;

class AppInfoDialogListener implements AppInfoDialogCallback {

    private final ScoreFragment owner;
    private final BoutiqueAppData app;

    AppInfoDialogListener(ScoreFragment owner, BoutiqueAppData app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onButtonClick(View v) {
        owner.appInfoDialog.dismiss();
        owner.startDownload(app);
    }
}
