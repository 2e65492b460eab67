/*
 * Click handler for one category row. It closes the home page's slide panel and marks this row
 * selected. For any row but the first, it also opens that category's URL.
 */
package cn.cylaria.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.cylaria.dg.api.javabeans.Cates;

class CategoryClickListener implements android.view.View.OnClickListener {
    final CategoryAdapter adapter;
    private final int position;

    CategoryClickListener(CategoryAdapter categoryadapter, int i) {
        adapter = categoryadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.page.slideOutPanel();
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        // Position 0 only selects the row. Other positions index page.categories, so that list has
        // to line up with categoryNames. An empty URL opens nothing.
        if (position != 0) {
            Cates cate = (Cates) adapter.page.categories.get(position);
            if (!TextUtils.isEmpty(cate.getUrl()))
                adapter.page.openUrl(cate.getUrl());
        }
    }
}
