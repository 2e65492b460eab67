/*
 * Stand-in for the obfuscated support-library name android.support.v4.b.c: the support CursorLoader
 * (support-v4 19.1.0, android.support.v4.content.CursorLoader).
 */
package android.support.v4.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

public class c extends CursorLoader implements d<Cursor> {
	public c(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}
}
