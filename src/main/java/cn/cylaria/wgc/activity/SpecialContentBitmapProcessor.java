/*
 * Adds a processing step to the image loader for the special content screen. It reads the
 * activity's imageLoader caches, defaultPic and specialId.
 */
package cn.cylaria.wgc.activity;

import android.graphics.Bitmap;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.util.BitmapUtils;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.File;

class SpecialContentBitmapProcessor implements BitmapProcessor
{
    final SpecialContentActivity activity;

    SpecialContentBitmapProcessor(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    // Replaces a recycled bitmap from the memory or disk cache, then scales it to the screen width.
    @Override
    public Bitmap process(Bitmap bitmap)
    {
        if(bitmap.isRecycled()){
            // Both caches are looked up by defaultPic turned into a string, so a recycled input is
            // replaced by the default picture, not by a copy of itself.
            Bitmap memBitmap = activity.imageLoader.getMemoryCache().get("" + activity.defaultPic);
            if(memBitmap != null && !memBitmap.isRecycled())
            {
                bitmap = memBitmap;
            }
        }

        // The disk cache is tried only when the memory cache gave no bitmap that is still usable.
        if(bitmap.isRecycled()){
            File diskBitmap = activity.imageLoader.getDiskCache().get("" + activity.defaultPic);
            if(diskBitmap != null && diskBitmap.exists())
            {
                bitmap = BitmapUtils.loadBitmap(diskBitmap.toString());
            }
        }
        // The target width is the screen width in pixels, and specialId is passed on to
        // scaleBitmapCached.
        return BitmapUtils.scaleBitmapCached(bitmap,
                AppPreferences.peekInstance().getDisplayMetrics().widthPixels, 0, activity.specialId);
    }
}
