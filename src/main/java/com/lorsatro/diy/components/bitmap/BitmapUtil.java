package com.lorsatro.diy.components.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class for some bitmap operations.
 */
public class BitmapUtil {
    /**
     * TAG
     */
    private static final String TAG = BitmapUtil.class.getSimpleName();

    /*
     * an helper method to calculate the sample size for an image which is scaled down.
     */
    public static int calculateSampleSize(int outwidth, int outheight, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = outheight;
        final int width = outwidth;
        // A result of 1 means full size. When both sides already fit, 1 is returned unchanged.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            if (width > height) {
                // The +0.25 makes the rounding go up once the fraction reaches .25 instead of .5.
                // For example, 4000x3000 at 800x600 gives round(5.0 + 0.25) = 5, and a ratio of
                // 2.3 gives 3.
                inSampleSize = (int) Math.round((float) height / (float) reqHeight + 0.25);
            } else {
                // For example, 1000x2000 at 500x500 gives round(2.0 + 0.25) = 2. A small ratio
                // such as 0.1 gives round(0.35) = 0, which BitmapFactory treats like 1.
                inSampleSize = (int) Math.round((float) width / (float) reqWidth + 0.25);
            }
        }

        return inSampleSize;
    }

    /*
     * an helper method to calculate the sample size for an image which is scaled down.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // The options must already hold outWidth and outHeight from a bounds-only decode.
        return calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * decode a file as a Bitmap instance.
     * 
     * @param file
     *            the file representing the image
     * @param reqWidth
     *            the width we want to show
     * @param reqHeight
     *            the height we want to show
     * @return a scaled Bitmap which equal to or is smaller than the image.
     */
    public static Bitmap decodeFile(File file, int reqWidth, int reqHeight) {
        // Stays null when the file is null or missing, on IOException or OutOfMemoryError, or when
        // the decoder cannot read the data.
        Bitmap bitmap = null;

        if (file != null && file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                FileDescriptor fd = inputStream.getFD();

                // Decode bitmap with inSampleSize set
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                // A 32 KB scratch buffer for the decoder, reused across both decode passes.
                options.inTempStorage = new byte[32 * 1024];
                // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, so memory is
                // halved and alpha is dropped.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                // Without a positive size in both directions, the image is decoded at full
                // resolution.
                if (reqWidth > 0 && reqHeight > 0) {
                    // A bounds-only pass fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd, null, options);
                    // This must be reset before the real decode; otherwise that decode also
                    // returns no bitmap.
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
                }

                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);

            } catch (IOException e) {
                Log.e(TAG, e.toString(), e);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e.toString(), e);
            } finally {
                // Close failures are ignored so they never replace the decoded result.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // nothing to do.
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * decode a inputStream as a Bitmap stream.
     * 
     * @param inputStream
     *            the inputStream representing the image
     * @param inSampleSize
     *            Ratio of the original image to the sample size
     * @return a scaled Bitmap which equal to or is smaller than the image.
     */
    public static Bitmap decodeStream(InputStream inputStream, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Values of 1 or less decode at full size.
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * decode a inputStream as a Bitmap stream.
     * 
     * @param inputStream
     *            the inputStream representing the image
     * @return a scaled Bitmap which equal to or is smaller than the image.
     */
    public static Bitmap decodeScaledStream(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        // Decode bitmap with inSampleSize set
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[32 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (reqWidth > 0 && reqHeight > 0) {
            // The bounds pass reads a buffered copy that is rewound for the pixel decode.
            inputStream = new BufferedInputStream(inputStream);
            inputStream.mark(Integer.MAX_VALUE);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.reset();
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        }

        calculateSampleSize(options, reqWidth, reqHeight);

        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    public static File saveAsPng(Bitmap bitmap, String image) throws IOException {
        File file = null;
        BufferedOutputStream stout = null;

        try {
            file = new File(image);
            int index = image.lastIndexOf(File.separator);
            // The parent path is cut at the last separator. Without a separator, the whole path is
            // used as the folder.
            String base = image.substring(0, index == -1 ? image.length() : index);
            File parentFolder = new File(base);
            if (!parentFolder.exists()) {
                parentFolder.mkdirs();
            }
            // An existing file is not an error here; the FileOutputStream below truncates it
            // anyway.
            file.createNewFile();

            stout = new BufferedOutputStream(new FileOutputStream(file));
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stout);
        } finally {
            if (stout != null) {
                try {
                    stout.close();
                } catch (IOException e) {
                    Log.e("erorr", e.getMessage(), e);
                }
            }
        }

        return file;
    }

    /**
     * save the bitmap as a file.
     * 
     * @param file
     *            the file to save.
     * @param bitmap
     *            the bitmap to write
     */
    public static void saveAsJpeg(File file, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 90. Every failure is logged and swallowed, so the caller gets no
            // signal that the file was not written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString(), e);
                }
            }
        }
    }

    /**
     * compress bitmap to a bytes array.
     * 
     * @param source
     *            the source bitmap
     * @param quality
     *            the quality to compress
     * @param format
     *            the format of the compressed image
     * @return a byte array
     */
    public static byte[] compressToBytes(Bitmap source, int quality, Bitmap.CompressFormat format) {
        // Returns null for a null or recycled source and on any failure.
        byte[] buffer = null;

        if (source != null && !source.isRecycled()) {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                // Compressing a recycled bitmap would fail, which is why the isRecycled check
                // comes first.
                source.compress(format, quality, bos);
                buffer = bos.toByteArray();
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e.toString(), e);
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString(), e);
                    }
                }
            }
        }

        return buffer;
    }
}
