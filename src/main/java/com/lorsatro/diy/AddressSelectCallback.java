/*
 * Callback reporting the list position of a selected address.
 */
package com.lorsatro.diy;

public interface AddressSelectCallback {
    void onAddressSelected(int position);
}
