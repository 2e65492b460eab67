/*
 * Positive-button handler of the back-key confirmation shown by CancelableProgressDialog: it
 * closes the confirmation and interrupts the dialog's task if one was given.
 */
package com.lorsatro.diy.components.widget;

import android.content.DialogInterface;

class CancelTaskClickListener implements DialogInterface.OnClickListener {
    final CancelableProgressDialog dialog;

    CancelTaskClickListener(CancelableProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parameter shadows the field, so this closes the confirmation dialog that was
        // clicked, not the progress dialog.
        dialog.cancel();

        if (this.dialog.task != null) {
            this.dialog.task.cancel(true);
        }
    }
}
