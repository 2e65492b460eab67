/*
 * Searches for the typed text when the button is tapped. When the box is empty, the same tap
 * closes the search screen instead.
 */
package cn.cylaria.wgc.activity;

import android.text.TextUtils;
import android.view.View;

class SearchSubmitClickListener implements android.view.View.OnClickListener
{
    final SearchAcitvity activity;

    SearchSubmitClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!TextUtils.isEmpty(activity.searchInput.getText().toString()))
        {
            activity.searchKeyword(activity.searchInput.getText().toString());
        }
        else
        {
            activity.finish();
        }
    }
}
