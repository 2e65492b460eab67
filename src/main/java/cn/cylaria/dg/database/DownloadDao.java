/*
 * Implements TaskStore by keeping per-thread download progress for DownloadTask objects. saveTask
 * only caches each task in memory under a url_index key. clearTasks then writes every cached task
 * to the download_list table, either through FlushTask on the given Handler or directly. findTasks
 * reads the rows for one URL back through DownloadMapper in thread_id order, and hasTasks deletes
 * all rows for a URL. Each method that touches the database opens one from the shared helper and
 * closes it before returning.
 */
package cn.cylaria.dg.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.download.DownloadTask;
import cn.cylaria.dg.download.TaskStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库操作类
 *
 */
public class DownloadDao extends BaseDao implements TaskStore {

    /**
     * Cache of tasks keyed by URL plus "_" plus thread index, so saving a task with the same URL
     * and index replaces the earlier entry. Nothing in this class removes entries, so each flush
     * writes every task seen so far.
     */
    private ConcurrentHashMap<String, DownloadTask> downloads;
    /**
     * Optional handler; when it is null, clearTasks flushes on the calling thread.
     */
    private Handler handler;

    public DownloadDao(Context context) {
        this(context, null);
    }

    public DownloadDao(Context context, Handler h) {
        super(context);
        handler = h;
        downloads = new ConcurrentHashMap<String, DownloadTask>();
        SQLiteDatabase db = getDatabase();
        // Creates the table on first use. _id is a generated row key, while rows are matched by
        // thread_id and url.
        String sSql = "CREATE TABLE IF NOT EXISTS download_list (thread_id INTEGER, url VARCHAR, local_path VARCHAR, start_pos INTEGER," +
                "download_size INTEGER, downloaded INTEGER, " + " _id INTEGER PRIMARY KEY AUTOINCREMENT);";
        db.execSQL(sSql);
        db.close();
    }

    @Override
    public synchronized List<DownloadTask> findTasks(String url) {
        List<DownloadTask> jobs = new ArrayList<DownloadTask>();

        SQLiteDatabase db = getDatabase(true);
        String[] cols = new String[]{"thread_id", "url", "local_path", "start_pos",
                "download_size", "downloaded"};
        String where = "url=?";
        String[] args = {url};

        // "order by thread_id asc"
        Cursor cursor = db.query("download_list", cols, where, args, null,
                null, "thread_id");
        // Rows come back sorted by thread_id ascending, so the list is in thread index order. A
        // URL with no rows gives an empty list, because isAfterLast is already true after
        // moveToFirst.
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DownloadMapper mapper = new DownloadMapper(this);
                DownloadTask job = mapper.fromCursor(cursor);
                jobs.add(job);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        WgcApp.getLogger().debug("jobs:len:" + jobs.size());
        return jobs;
    }

    /**
     * 保存任务信息
     * <p>
     * 创建cache，并不保存到sqlite
     *
     */
    @Override
    public void saveTask(DownloadTask job) {
        // 不使用这里的锁
        String key = new StringBuilder(String.valueOf(job.getUrl())).append("_")
                .append(job.getIndex()).toString();
        // Example: url "u" with index 2 gives the key "u_2", and a null URL becomes "null_2"
        // through String.valueOf. This method is not synchronized and relies on the concurrent
        // map.
        downloads.put(key, job);
    }

    /**
     * 将cache中的任务信息保存到sqlite
     * <p>
     * 有handler时投递到handler执行，否则直接保存
     *
     */
    @Override
    public void clearTasks() {
        // Writes the cache to the database rather than removing anything. With a handler, the
        // write runs later on the handler's thread, so it may not be finished when this method
        // returns.
        if (handler != null) {
            handler.post(new FlushTask(this));
        } else {
            this.flush();
        }
    }

    /**
     * 删除该url的任务记录
     *
     * @param url
     * @return 是否有记录被删除
     */
    @Override
    public synchronized boolean hasTasks(String url) {
        // Deletes every download_list row with this URL and reports whether any existed. The
        // in-memory cache keeps its entries, so a later flush can insert those rows again.
        SQLiteDatabase db = getDatabase();
        int ret = db.delete("download_list", "url = ?",
                new String[]{String.valueOf(url)});

        db.close();
        return ret > 0;
    }

    /**
     * 从cache中保存进数据库
     */
    synchronized void flush() {
        WgcApp.getLogger().debug("flush...");
        SQLiteDatabase db = null;
        try {
            db = getDatabase();
            Collection<DownloadTask> jobs = downloads.values();
            // Each task is upserted: the row matching its thread_id and url is updated, and a new
            // row is inserted only when no row was updated.
            for (DownloadTask job : jobs) {
                DownloadMapper mapper = new DownloadMapper(this);
                ContentValues cv = mapper.toContentValues(job);

                int ret = 0;
                ret = db.update("download_list", cv, "thread_id=? and url=?",
                        new String[]{String.valueOf(job.getIndex()),
                                job.getUrl()});
                if (ret == 0)
                    db.insert("download_list", null, cv);
            }
        } catch (Exception e) {
            // A failure stops the loop and is only printed, so tasks after the failing one are not
            // written in this pass.
            e.printStackTrace();
        } finally {
            try {
                // The database is closed even after a failure, and errors while closing are
                // swallowed.
                if (db != null)
                    db.close();
            } catch (Exception e) {
            }
        }
    }

}
