/*
 * Returns to MainActivity from the search results.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;

class SearchResultHomeClickListener implements android.view.View.OnClickListener
{
    final SearchResultActivity activity;

    SearchResultHomeClickListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity, and SINGLE_TOP reuses
        // that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
