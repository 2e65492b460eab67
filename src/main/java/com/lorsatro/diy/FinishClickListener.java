/*
 * Closes PageEditText without calling setResult, unlike the confirm button, so no text goes back
 * to the caller.
 */
package com.lorsatro.diy;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final PageEditText editText;

    FinishClickListener(PageEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onClick(View view)
    {
        editText.finish();
    }
}
