/*
 * Clears the stored search history when the clear button is tapped. It does this only if a history
 * key is stored; otherwise the tap does nothing.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppPreferences;

class SearchClearHistoryClickListener implements android.view.View.OnClickListener
{
    final SearchAcitvity activity;

    SearchClearHistoryClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if(AppPreferences.getInstanceFromApp().getSearchHistoryKey()!=null){
            AppPreferences.getInstanceFromApp().clearSearchHistory();
            // The adapter is emptied and notified so that the visible list matches the cleared
            // preferences.
            activity.historyAdapter.clear();
            activity.historyAdapter.notifyDataSetChanged();
            activity.clearHistoryButton.setVisibility(View.GONE);
            activity.clearHistoryButton.setVisibility(View.VISIBLE);
        }
    }
}
