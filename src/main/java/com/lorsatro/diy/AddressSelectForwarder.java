/*
 * Forwards a selected position straight to AddressManager.queryAddresses on the manager it was
 * built with.
 */
package com.lorsatro.diy;

class AddressSelectForwarder implements AddressSelectCallback {
    final AddressManager manager;

    AddressSelectForwarder(AddressManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAddressSelected(int position) {
        AddressManager.queryAddresses(manager, position);
    }
}
