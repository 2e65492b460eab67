/*
 * List adapter over the home page's categoryNames. It highlights one selected row and gives each
 * row a click listener that carries the row's position. The selection lives only in selectedIndex,
 * which starts at -1, so no row is highlighted until setSelectedIndex is called.
 */
package cn.cylaria.shop.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cylaria.app.R;

public class CategoryAdapter extends BaseAdapter {
    final FragmentHomePage page;
    private int selectedIndex;

    public CategoryAdapter(FragmentHomePage fragmenthomepage) {
        page = fragmenthomepage;
        selectedIndex = -1;
    }

    @Override
    public int getCount() {
        // A null name list gives zero rows, so the list shows as empty.
        if (page.categoryNames != null)
            return page.categoryNames.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row gets a
        // new listener too.
        View categoryItem = LayoutInflater.from(page.getActivity()).inflate(R.layout.home_page_category_item, null);
        TextView textView = (TextView) categoryItem.findViewById(R.id.text_view);
        textView.setText((CharSequence) page.categoryNames.get(position));
        // Only the row whose position equals selectedIndex gets the highlight color. Every other
        // row gets the grey color.
        if (selectedIndex == position)
            textView.setTextColor(Color.parseColor("#ff4338"));
        else
            textView.setTextColor(Color.parseColor("#808080"));
        textView.setOnClickListener(new CategoryClickListener(this, position));
        return categoryItem;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Notifying the list makes it rebuild its rows, so the new highlight shows.
        notifyDataSetChanged();
    }
}
