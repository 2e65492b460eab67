/*
 * Switches the password field between plain and masked text, taking the state from rememberCheck
 * rather than from the buttonView passed in.
 */
package cn.cylaria.wgc.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.CompoundButton;

class LogonPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final LogonActivity activity;

    LogonPasswordVisibilityListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.rememberCheck.isChecked()) {
            // VISIBLE_PASSWORD shows the characters; the else branch restores PASSWORD masking.
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable pwdEditable = activity.passwordEdit.getText();
            // After the input type change, the cursor is placed at the end of the text, so typing
            // continues where it left off.
            Selection.setSelection(pwdEditable, pwdEditable.length());
        } else {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable pwdEditable = activity.passwordEdit.getText();
            Selection.setSelection(pwdEditable, pwdEditable.length());
        }
    }

}
