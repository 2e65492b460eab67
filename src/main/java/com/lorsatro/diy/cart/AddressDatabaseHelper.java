/*
 * Opens the "address" database bundled as an app asset, at version 2. setForcedUpgrade(2) replaces
 * any older on-device copy with the asset instead of running upgrade scripts.
 */
package com.lorsatro.diy.cart;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

class AddressDatabaseHelper extends SQLiteAssetHelper {
	final AddressDialogFragment dialog;

	public AddressDatabaseHelper(AddressDialogFragment dialog, Context context) {
		super(context, "address", (android.database.sqlite.SQLiteDatabase.CursorFactory) null, 2);

		this.dialog = dialog;

		setForcedUpgrade(2);
	}
}
