/*
 * Retries a failed keyword search. It hides the error view and calls loadGoods(true), which is the
 * call a refresh makes, but it does not reset pageOffset.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SearchKeywordRetryClickListener implements android.view.View.OnClickListener
{
    final SearchKewordResultActivity activity;

    SearchKeywordRetryClickListener(SearchKewordResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.errorView.setVisibility(View.GONE);
        activity.loadGoods(true);
    }
}
