/*
 * Keeps ContentEditor's text field to one line by consuming editor actions from the Enter key.
 */
package com.lorsatro.diy;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener
{
    final ContentEditor editor;

    EditorActionListener(ContentEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // 按下Enter键，抑制换行
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        {
            return true;
        }
        // Any other action is left unconsumed, so default handling applies.
        return false;
    }
}
