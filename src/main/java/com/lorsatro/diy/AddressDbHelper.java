package com.lorsatro.diy;

import android.content.Context;

import com.g.a.b;

class AddressDbHelper extends b {
    final AddressEdit addressEdit;

    public AddressDbHelper(AddressEdit addressEdit, Context context) {
        // Database name "address", version 2; a(2) is then called with the same number.
        super(context, "address", null, 2);
        this.addressEdit = addressEdit;

        a(2);
    }
}
