/*
 * Writes a picked region into AddressEdit's label and its province, city and district fields.
 */
package com.lorsatro.diy;

import com.lorsatro.diy.cart.AddressCallback;

class AddressPickerListener implements AddressCallback {
    final AddressEdit addressEdit;

    AddressPickerListener(AddressEdit addressEdit) {
        this.addressEdit = addressEdit;
    }

    @Override
    public void onAddressSelected(String city, String state, String country) {
        // Three names fill province, city and district in order, and the label joins all three
        // with spaces.
        if (country != null) {
            addressEdit.regionView.setText(String.format("%s %s %s", city, state, country));
            addressEdit.province = city;
            addressEdit.city = state;
            addressEdit.district = country;
        } else {
            // With two names, the first is both province and city and the second is district, e.g.
            // ("A", "B", null) gives label "A B".
            addressEdit.regionView.setText(String.format("%s %s", city, state));
            addressEdit.province = city;
            addressEdit.city = city;
            addressEdit.district = state;
        }
    }
}
