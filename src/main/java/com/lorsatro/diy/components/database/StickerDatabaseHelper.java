/*
 * Manages the SQLite file wgc.db, at schema version 1, through ORMLite, holding one table mapped
 * from StickerItem. onCreate builds the table, and onUpgrade drops it (ignoring errors) and then
 * rebuilds it, so an upgrade discards every stored row. getStickerDao creates the DAO on first use
 * and caches it until close clears the cache.
 */
package com.lorsatro.diy.components.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorsatro.diy.model.StickerItem;

import java.sql.SQLException;

public class StickerDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = StickerDatabaseHelper.class.getSimpleName();

    private Dao<StickerItem, Integer> stickerDao = null;

    public StickerDatabaseHelper(Context context) {
        super(context, "wgc.db", null, 1);
    }

    /**
     * Returns null instead of throwing when ORMLite cannot create the DAO. The failure is only
     * logged, and the next call tries again because the cache is still empty.
     */
    public Dao<StickerItem, Integer> getStickerDao() {
        Dao<StickerItem, Integer> dao = null;
        try {
            if (stickerDao == null) {
                stickerDao = getDao(StickerItem.class);
            }
            dao = stickerDao;
        } catch (SQLException e) {
            Log.e(TAG, e.toString(), e);
        }

        return dao;
    }

    @Override
    public void close() {
        super.close();
        stickerDao = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connSrc) {
        try {
            TableUtils.createTable(connSrc, StickerItem.class);
        } catch (SQLException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connSrc, int oldVer, int newVer) {
        try {
            TableUtils.dropTable(connSrc, StickerItem.class, true);
            onCreate(db, connSrc);
        } catch (SQLException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

}
