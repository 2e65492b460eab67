/*
 * Puts the search screen into input mode on tap. The box takes focus, the cancel button appears
 * and the history panel replaces the category grid.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SearchFocusClickListener implements android.view.View.OnClickListener
{
    final SearchAcitvity activity;

    SearchFocusClickListener(SearchAcitvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Focusable is set before requestFocus, because a view that cannot take focus ignores the
        // request.
        activity.searchInput.setFocusable(true);
        activity.searchInput.requestFocus();
        activity.searchInput.setFocusableInTouchMode(true);
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.typeGrid.setVisibility(View.GONE);
        activity.historyContainer.setVisibility(View.VISIBLE);
    }
}
