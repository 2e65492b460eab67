/*
 * Supplies AddressView rows for a list of AddressQueryData, reusing a recycled view when one is
 * passed in; every row is rebound to its item and the manager's current manage and select modes.
 */
package com.lorsatro.diy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cylaria.dg.api.javabeans.AddressQueryData;
import com.lorsatro.diy.components.adapter.BaseListAdapter;
import com.lorsatro.diy.view.AddressView;

class AddressListAdapter extends BaseListAdapter<AddressQueryData> {
    final AddressManager manager;

    public AddressListAdapter(AddressManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressView view = (AddressView) convertView;
        if (view == null) {
            view = new AddressView(this.manager);
            // The listener is attached only when a view is first created, so a recycled row keeps
            // the one it already has.
            view.setListener(new AddressItemListener(this));
        }
        view.bind(items.get(position), this.manager.manageMode, this.manager.selectMode);
        return view;
    }
}
