package com.lorsatro.diy.cart;

import android.content.Context;

import com.g.a.b;

/**
 * Opens the "address" database at version 2 for the address picker.
 */
class AddressDatabaseHelper extends b {
	final AddressDialogFragment dialog;

	public AddressDatabaseHelper(AddressDialogFragment dialog, Context context) {
		super(context, "address", (android.database.sqlite.SQLiteDatabase.CursorFactory) null, 2);

		this.dialog = dialog;

		a(2);
	}
}
