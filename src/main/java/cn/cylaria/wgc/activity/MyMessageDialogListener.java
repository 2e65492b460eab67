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
    public void onClick(final View view) {
        // Dismissed for every button. Only the confirm id goes on to delete the selection.
        activity.dialog.dismiss();
        switch (view.getId()) {
        case R.id.dialog_confirm_id:
            activity.deleteSelected();
            break;
        }
    }

}
