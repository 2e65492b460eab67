/*
 * Shows the back-to-top button once the special list scrolls off its first item, and hides the
 * button again when the list is back at the top.
 */
package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AbsListView;

class SpecialScrollListener implements AbsListView.OnScrollListener
{
    final SpecialActivity activity;

    SpecialScrollListener(SpecialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (firstVisibleItem == 0)
        {
            activity.backToTopButton.setVisibility(View.GONE);
        }
        else if (totalItemCount > 2 && visibleItemCount > 2)
        {
            activity.backToTopButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
