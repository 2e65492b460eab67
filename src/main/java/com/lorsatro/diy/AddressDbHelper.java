package com.lorsatro.diy;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

class AddressDbHelper extends SQLiteAssetHelper {
    final AddressEdit addressEdit;

    public AddressDbHelper(AddressEdit addressEdit, Context context) {
        // Database name "address", version 2; setForcedUpgrade(2) is then called with the same number.
        super(context, "address", null, 2);
        this.addressEdit = addressEdit;

        setForcedUpgrade(2);
    }
}
