/*
 * Decodes the crop image in the background through BitmapLoader and hands the bitmap to
 * CropActivity and its crop view on the main thread. A static field shared by all tasks records
 * the most recently started one, so a cancelled old task does not hide the indicator a newer load
 * is showing.
 */
package com.lorsatro.diy.crop;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorsatro.diy.R;
import com.lorsatro.diy.bitmap.BitmapLoader;

/**
 * Decodes on a background thread and shows a loading indicator meanwhile. onCancelled also
 * dismisses it unless a newer load has started, because onPostExecute does not run after a cancel.
 */
class CropImageLoadTask extends AsyncTask {
    final CropActivity activity;
    /**
     * Set in onPreExecute and cleared by that same task when it finishes or is cancelled.
     */
    private static CropImageLoadTask latest;

    CropImageLoadTask(CropActivity activity) {
        this.activity = activity;
    }

    protected Bitmap decodeImage(String... strings) {
        return BitmapLoader.loadBitmap(strings[0], 800);
    }

    protected void onBitmapLoaded(Bitmap result) {
        activity.dismissLoading();
        if(result != null){
            activity.imageWidth = result.getWidth();
            activity.imageHeight = result.getHeight();
            activity.cropImageView.setImageBitmap(result);
            // Aspect is 50 by 50*ratio, so ratio 1.5 gives a 50:75 crop window.
            activity.cropImageView.setAspectRatio(50, 50*activity.ratio);
            activity.imageLoaded = true;
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return decodeImage((String) objects[0]);
    }

    @Override
    protected void onCancelled() {
        // Dismisses when no task is tracked, when this is the tracked task, or when the tracked
        // task belongs to another activity.
        if (latest == null || latest == this || latest.activity != activity) {
            if (latest == this) latest = null;
            activity.dismissLoading();
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        if (latest == this) latest = null;
        // A null result still hides the indicator but leaves imageLoaded and the shown bitmap as
        // they were.
        onBitmapLoaded((Bitmap)bitmap);
    }


    @Override
    protected void onPreExecute() {
        latest = this;
        activity.showLoading(activity.getString(R.string.loading));
    }


}
