/*
 * Empties the search box and hides the suggestion list.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SearchClearTextClickListener implements android.view.View.OnClickListener
{
    final SearchAcitvity activity;

    SearchClearTextClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchInput.setText("");
        // INVISIBLE keeps the button's layout space, while GONE frees the list's space.
        activity.clearInputButton.setVisibility(View.INVISIBLE);
        activity.suggestList.setVisibility(View.GONE);
    }
}
