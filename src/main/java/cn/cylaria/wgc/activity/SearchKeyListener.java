/*
 * Handles keys in the search box. Enter hides the soft keyboard and searches when the text is not
 * empty. Delete on an already empty box hides the suggestions.
 */
package cn.cylaria.wgc.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements android.view.View.OnKeyListener
{
    final SearchAcitvity activity;

    SearchKeyListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only the key-down half of Enter acts, so one press triggers one search rather than two.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            if (!TextUtils.isEmpty(activity.searchInput.getText().toString()))
            {
                activity.searchKeyword(activity.searchInput.getText().toString());
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(activity.searchInput.getText().toString()))
        {
            activity.suggestList.setVisibility(View.GONE);

        }
        // Returning false lets the box handle every key itself as well, so typing and deleting
        // still work as usual.
        return false;
    }
}
