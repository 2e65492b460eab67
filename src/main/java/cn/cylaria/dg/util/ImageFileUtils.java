package cn.cylaria.dg.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures into the app's files folder.
 */
public class ImageFileUtils {

	/**
	 * Saves bitmap as a JPEG named fileName in context.getFilesDir(), replacing any file of that name.
	 */
	public static void saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
