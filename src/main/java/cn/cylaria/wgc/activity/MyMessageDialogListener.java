/*
 * Handles the delete-confirmation buttons: the dialog is dismissed for every button, and only the
 * confirm button goes on to delete the selected messages.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.shop.widget.DialogClickListener;

class MyMessageDialogListener implements DialogClickListener {

    final MyMessageActivity activity;

    MyMessageDialogListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(final View view) {
        activity.dialog.dismiss();
        switch (view.getId()) {
        case R.id.btn_alert_confirm:
            activity.deleteSelected();
            break;
        }
    }

}
