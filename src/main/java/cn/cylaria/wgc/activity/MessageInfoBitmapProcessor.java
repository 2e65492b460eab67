/*
 * Bitmap processor for the message screen's image loader. A recycled source is replaced by a live
 * copy from the loader's memory cache, then from its disk cache, before being scaled to the screen
 * width. Both lookups use picUrl as the key.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.BitmapUtils;

import java.io.File;

class MessageInfoBitmapProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor {

    final MessageInfoActivity activity;

    MessageInfoBitmapProcessor(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap process(Bitmap source) {

        Bitmap targetBitmap = source;
        // 检查是否引用已被回收
        if (source.isRecycled()) {
            // 如果已被回收,则尝试从ImageLoader的缓存中获取
            Bitmap tempSource = activity.imageLoader.getMemoryCache().get("" + activity.picUrl);
            if (tempSource != null && !tempSource.isRecycled()) {
                targetBitmap = tempSource;
            }
        }
        // 内存缓存中也没有可用的图片时,再尝试从ImageLoader的文件缓存中加载
        if (targetBitmap.isRecycled()) {
            // Reached only when the memory cache had no live copy; a missing or absent file leaves
            // targetBitmap unchanged.
            File file = activity.imageLoader.getDiskCache().get("" + activity.picUrl);
            if (file != null && file.exists()) {
                targetBitmap = BitmapUtils.loadBitmap(file.toString());
            }
        }
        // Scales to the display width with a height argument of 0, passing giftId through.
        return BitmapUtils.scaleBitmapCached(targetBitmap, AppPreferences.peekInstance().getDisplayMetrics().widthPixels,
                0, activity.giftId);
    }
}
