/*
 * Switches the register password field between plain and masked text whenever the show-password
 * box changes. It reads the box's isChecked rather than the isChecked argument.
 */
package cn.cylaria.wgc.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.CompoundButton;

class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity activity;

	RegisterPasswordVisibilityListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.passwordVisibleBox.isChecked()) {
			activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			Editable etext = activity.passwordEdit.getText();
			// Changing the input type can move the cursor, so both branches put the selection back
			// after the last character.
			Selection.setSelection(etext, etext.length());
		} else {
			activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etext = activity.passwordEdit.getText();
			Selection.setSelection(etext, etext.length());
		}
	}
}
