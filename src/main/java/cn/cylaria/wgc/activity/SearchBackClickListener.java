/*
 * Closes the search screen when the back control is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SearchBackClickListener implements android.view.View.OnClickListener
{
    final SearchAcitvity activity;

    SearchBackClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
