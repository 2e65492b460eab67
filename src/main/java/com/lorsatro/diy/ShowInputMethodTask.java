/*
 * TimerTask that asks InputMethodManager to show the soft keyboard for PageEditText's input field
 * when its Timer fires.
 */
package com.lorsatro.diy;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowInputMethodTask extends TimerTask
{
    final PageEditText editText;

    ShowInputMethodTask(PageEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void run()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.inputEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText.inputEdit, 0);
    }
}
