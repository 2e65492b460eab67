/*
 * SQLiteOpenHelper for the WGC_DB database. The constructors chain down to the four-argument one,
 * which uses version 1 and a null cursor factory when those are not given.
 */
package cn.cylaria.dg.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cylaria.app.WgcApp;

public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "WGC_DB";

    public DbOpenHelper(Context context, String name) {
        this(context, name, 1);
    }

    public DbOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DbOpenHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Creates no tables; DownloadDao creates its download_list table itself with CREATE TABLE IF
     * NOT EXISTS.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * On a version change it only logs a message and leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WgcApp.getLogger().debug("update a Database");
    }

}
