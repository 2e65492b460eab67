/*
 * Clears the caches in turn: the image memory and disk caches, CacheUtil, files in the cache
 * directory older than the current time, and DiskCacheManager. It then reports to the activity's
 * handler.
 */
package cn.cylaria.wgc.activity;

import android.os.Message;

import cn.cylaria.dg.data.cache.DiskCacheManager;
import cn.cylaria.dg.util.CacheUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

class SystemSettingCacheClearRunnable implements Runnable
{
    final SystemSettingActivity activity;

    SystemSettingCacheClearRunnable(SystemSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Message msg = new Message();
        try
        {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            CacheUtil.clear(activity, null);
            activity.deleteFilesOlderThan(activity.getCacheDir(), System.currentTimeMillis());
            DiskCacheManager.getInstance().clear();
            // what 1 means success and 0 means failure, and SystemSettingHandler turns these into
            // toasts. An exception skips the remaining clearing steps.
            msg.what = 1;
            activity.handler.sendMessage(msg);
        }
        catch (Exception e)
        {
            activity.handler.obtainMessage(0).sendToTarget();
            e.printStackTrace();
        }
    }
}
