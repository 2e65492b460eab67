/*
 * Relays a tapped address row's position to AddressManager.queryAddresses, reaching the manager
 * through the adapter that created this listener.
 */
package com.lorsatro.diy;

class AddressItemListener implements AddressSelectCallback {
    final AddressListAdapter adapter;

    AddressItemListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAddressSelected(int position) {
        AddressManager.queryAddresses(this.adapter.manager, position);
    }
}
