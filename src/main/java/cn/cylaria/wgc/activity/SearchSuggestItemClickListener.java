/*
 * Fills the search box with the tapped suggestion, searches for it and hides the suggestion list.
 * The position indexes suggestions directly, so both must stay in the same order.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchAcitvity activity;

    SearchSuggestItemClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.searchInput.setText(activity.suggestions.get(position));
        activity.searchKeyword(activity.suggestions.get(position));
        activity.suggestList.setVisibility(View.GONE);
    }
}
