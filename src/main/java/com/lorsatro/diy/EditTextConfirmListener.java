/*
 * Confirm button of PageEditText: it sends back the typed text and the screen's params as
 * RESULT_OK extras, then closes the screen.
 */
package com.lorsatro.diy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class EditTextConfirmListener implements View.OnClickListener
{
    final PageEditText editText;

    EditTextConfirmListener(PageEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onClick(View view)
    {
        String msg = editText.inputEdit.getText().toString();

        Intent data = new Intent();
        data.putExtra("edit_text_msg", msg);
        data.putExtra("edit_text_param", editText.params);

        // setResult has to come before finish, or the caller would not receive this data.
        editText.setResult(Activity.RESULT_OK, data);
        editText.finish();
    }
}
