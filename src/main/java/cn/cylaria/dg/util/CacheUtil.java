package cn.cylaria.dg.util;

import android.content.Context;

import java.io.File;

/**
 * Empties cache folders.
 */
public class CacheUtil {

	/**
	 * Deletes everything inside dir, or inside the app's external cache folder when dir is null.
	 * The folder itself stays.
	 */
	public static void clear(Context context, File dir) {
		File root = dir != null ? dir : context.getExternalCacheDir();
		File[] files = root == null ? null : root.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory())
				clear(context, file);
			file.delete();
		}
	}
}
