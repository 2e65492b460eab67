/*
 * Holds the keyword result activity as an EmptyMarker and adds no methods of its own.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.shop.widget.EmptyMarker;

class SearchKeywordListener implements EmptyMarker
{
    final SearchKewordResultActivity activity;

    SearchKeywordListener(SearchKewordResultActivity activity)
    {
        this.activity = activity;
    }

}
