/*
 * Loads and holds every sticker group the picker shows. stickerGroups is a static SparseArray from
 * group id to entries and is read directly by StickerFragment. reload rebuilds it from two
 * built-in asset groups under keys -2 and -1, then from StickerItem rows in the database.
 * getInstance creates the single manager on its first call, and the picker reads whatever reload
 * last stored.
 */
package com.lorsatro.diy.sticker;

import android.util.SparseArray;

import cn.cylaria.app.WgcApp;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.lorsatro.diy.components.database.StickerDatabaseHelper;
import com.lorsatro.diy.model.StickerItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StickerManager {
    /**
     * Static, so its contents are shared across all users of the class. SparseArray keeps keys in
     * ascending order, which sets the order of groups in the picker.
     */
    public static SparseArray<List<StickerEntry>> stickerGroups = new SparseArray<List<StickerEntry>>();
    com.e.a.a.a_2 store = new com.e.a.a.a_2();
    private static StickerManager instance;

    /**
     * Creates the shared instance on the first call.
     */
    public static StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    public void reload() {
        // Gets the ORMLite helper, paired with releaseHelper at the end. That release still runs
        // when the query throws SQLException, because the exception is caught.
        Dao<StickerItem, Integer> dao = OpenHelperManager.getHelper(
                WgcApp.getInstance(), StickerDatabaseHelper.class).getStickerDao();
        // Clearing first and then re-adding the defaults means repeated reloads rebuild the same
        // groups instead of appending duplicates.
        stickerGroups.clear();
        loadDefaultStickers();

        try {
            List<StickerItem> items = dao.queryForAll();
            for (StickerItem item : items) {
                // Only items with status 2 are shown; rows with any other status are skipped.
                if (item.getStatus() != 2) {
                    continue;
                }
                // Groups are created on first use; a database group id of -2 or -1 would append to
                // a built-in group.
                List<StickerEntry> stickers = stickerGroups.get(item.getGroupId());
                if (stickers == null) {
                    stickers = new ArrayList<StickerEntry>();
                    stickerGroups.put(item.getGroupId(), stickers);
                }
                stickers.add(new StickerEntry(item));
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        OpenHelperManager.releaseHelper();
    }

    /**
     * Two built-in groups of 15 asset images each, stored under negative ids so they sort before
     * any non-negative database group id.
     */
    private void loadDefaultStickers() {
        ArrayList<StickerEntry> stickers = new ArrayList<StickerEntry>();
        stickers.add(new StickerEntry("sticker/sticker_1_1.png", "1_1"));
        stickers.add(new StickerEntry("sticker/sticker_1_2.png", "1_2"));
        stickers.add(new StickerEntry("sticker/sticker_1_3.png", "1_3"));
        stickers.add(new StickerEntry("sticker/sticker_1_4.png", "1_4"));
        stickers.add(new StickerEntry("sticker/sticker_1_5.png", "1_5"));
        stickers.add(new StickerEntry("sticker/sticker_1_6.png", "1_6"));
        stickers.add(new StickerEntry("sticker/sticker_1_7.png", "1_7"));
        stickers.add(new StickerEntry("sticker/sticker_1_8.png", "1_8"));
        stickers.add(new StickerEntry("sticker/sticker_1_9.png", "1_9"));
        stickers.add(new StickerEntry("sticker/sticker_1_10.png", "1_10"));
        stickers.add(new StickerEntry("sticker/sticker_1_11.png", "1_11"));
        stickers.add(new StickerEntry("sticker/sticker_1_12.png", "1_12"));
        stickers.add(new StickerEntry("sticker/sticker_1_13.png", "1_13"));
        stickers.add(new StickerEntry("sticker/sticker_1_14.png", "1_14"));
        stickers.add(new StickerEntry("sticker/sticker_1_15.png", "1_15"));
        stickerGroups.put(-2, stickers);

        stickers = new ArrayList<StickerEntry>();
        stickers.add(new StickerEntry("sticker/sticker_2_1.png", "1_1"));
        stickers.add(new StickerEntry("sticker/sticker_2_2.png", "1_2"));
        stickers.add(new StickerEntry("sticker/sticker_2_3.png", "1_3"));
        stickers.add(new StickerEntry("sticker/sticker_2_4.png", "1_4"));
        stickers.add(new StickerEntry("sticker/sticker_2_5.png", "1_5"));
        stickers.add(new StickerEntry("sticker/sticker_2_6.png", "1_6"));
        stickers.add(new StickerEntry("sticker/sticker_2_7.png", "1_7"));
        stickers.add(new StickerEntry("sticker/sticker_2_8.png", "1_8"));
        stickers.add(new StickerEntry("sticker/sticker_2_9.png", "1_9"));
        stickers.add(new StickerEntry("sticker/sticker_2_10.png", "1_10"));
        stickers.add(new StickerEntry("sticker/sticker_2_11.png", "1_11"));
        stickers.add(new StickerEntry("sticker/sticker_2_12.png", "1_12"));
        stickers.add(new StickerEntry("sticker/sticker_2_13.png", "1_13"));
        stickers.add(new StickerEntry("sticker/sticker_2_14.png", "1_14"));
        stickers.add(new StickerEntry("sticker/sticker_2_15.png", "1_15"));
        stickerGroups.put(-1, stickers);
    }

}
