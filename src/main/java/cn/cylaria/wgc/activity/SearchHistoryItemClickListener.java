/*
 * Runs a search for the tapped history entry. The position indexes historyKeywords directly, so
 * the list and that field must stay in the same order.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchAcitvity activity;

    SearchHistoryItemClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.searchKeyword(activity.historyKeywords.get(position));
    }
}
