/*
 * Converts between DownloadTask objects and download_list rows, using the column names of the
 * table that DownloadDao creates.
 */
package cn.cylaria.dg.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.cylaria.dg.download.DownloadTask;

public class DownloadMapper extends AbstractMapper<DownloadTask> {

    final DownloadDao dao;

    public DownloadMapper(DownloadDao d) {
        this.dao = d;
    }

    /**
     * Fills all six stored columns from the task's index, URL, path, start, length and downloaded
     * count; DownloadDao uses the result for both update and insert.
     */
    public ContentValues toContentValues(DownloadTask job) {
        ContentValues cv = new ContentValues();
        cv.put("thread_id", job.getIndex());
        cv.put("url", job.getUrl());
        cv.put("local_path", job.getPath());
        cv.put("start_pos", job.getStart());
        cv.put("download_size", job.getLength());
        cv.put("downloaded", job.getDownloaded());

        return cv;
    }

    public DownloadTask fromCursor(Cursor c) {
        // Columns are looked up by name, so their order in the query does not matter; a column
        // missing from the cursor gives index -1 from getColumnIndex.
        int index = c.getInt(c.getColumnIndex("thread_id"));
        String url = c.getString(c.getColumnIndex("url"));
        String path = c.getString(c.getColumnIndex("local_path"));
        int start = c.getInt(c.getColumnIndex("start_pos"));
        int length = c.getInt(c.getColumnIndex("download_size"));
        int downloaded = c.getInt(c.getColumnIndex("downloaded"));

        // The task is built from URL, path, start and length, and its index and downloaded count
        // are set after construction.
        DownloadTask job = new DownloadTask(url, path, start, length);
        job.setIndex(index);
        job.setDownloaded((long) downloaded);
        return job;
    }

}
