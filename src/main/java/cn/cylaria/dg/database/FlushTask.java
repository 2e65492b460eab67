/*
 * Runnable that calls DownloadDao.flush, so that clearTasks can post the database write to a
 * Handler.
 */
package cn.cylaria.dg.database;

/**
 * 保存任务到数据库的任务
 */
class FlushTask implements Runnable {

    final DownloadDao dao;

    FlushTask(DownloadDao d) {
        this.dao = d;
    }

    @Override
    public void run() {
        this.dao.flush();
    }

}
