/*
 * Stand-in for an obfuscated outside SQLite helper (not served under this name) that opens a
 * database shipped in the app's assets: on first open, or when the copy on disk is older than the
 * version given to a(int), assets/databases/<name> is copied to the app's database path. The
 * address pickers (AddressDbHelper, AddressDatabaseHelper) open "address" through it.
 */
package com.g.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b extends SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final int version;
    private int forcedVersion;

    public b(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    /** A copy on disk older than this version is replaced by the one in the assets. */
    public void a(int version) {
        forcedVersion = version;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        copyIfNeeded();
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyIfNeeded();
        return super.getWritableDatabase();
    }

    private void copyIfNeeded() {
        File file = context.getDatabasePath(name);
        if (file.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int current = db.getVersion();
            db.close();
            if (current >= forcedVersion)
                return;
        }
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open("databases/" + name);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            out.close();
            in.close();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            db.setVersion(version);
            db.close();
        } catch (IOException e) {
            Log.e("b", "no database " + name + " in the assets", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
