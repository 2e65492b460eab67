/*
 * Negative-button handler for the back-key confirmation: it only closes the confirmation dialog it
 * is attached to, leaving the progress dialog and its task running.
 */
package com.lorsatro.diy.components.widget;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final CancelableProgressDialog dialog;

    DismissClickListener(CancelableProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
