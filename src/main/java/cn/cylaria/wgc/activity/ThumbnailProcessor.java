/*
 * Prepares the header bitmap of the benefits screen. If the decoded bitmap has been recycled, it
 * falls back first to the memory cache and then to the disk cache, both keyed by picUrl. It then
 * scales the result to the screen width through a cache keyed by specialId.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.BitmapUtils;

import java.io.File;

class ThumbnailProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor {

    
    final TidalBenefitsActivity activity;
    
    ThumbnailProcessor(final TidalBenefitsActivity act) {
        activity = act;
    }
    
    
    @Override
    public Bitmap process(Bitmap bitmap) {
        if (bitmap.isRecycled()) { // 已被回收, 从内存缓存取
            // Concatenating with "" turns a null picUrl into the key "null" instead of throwing.
            Bitmap cacheBitmap = activity.imageLoader.getMemoryCache().get("" + activity.picUrl);
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                bitmap = cacheBitmap;
            }
        }
        // If the memory cache also misses, the disk cache file is decoded. If both caches miss,
        // the recycled bitmap itself is passed on to scaleBitmapCached.
        if (bitmap.isRecycled()) { // 仍被回收, 从文件缓存取
            File cacheFile = activity.imageLoader.getDiskCache().get("" + activity.picUrl);
            if (cacheFile != null && cacheFile.exists()) {
                Bitmap fileBitmap = BitmapUtils.loadBitmap(cacheFile.toString());
                bitmap = fileBitmap;
            }
        }
        return BitmapUtils.scaleBitmapCached(bitmap, AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, "" + activity.specialId);
    }
}
