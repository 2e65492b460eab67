/*
 * Chooses a storage directory. It returns the external storage root with a trailing separator when
 * storage is mounted and at least 2 MiB is free. When storage is not mounted, it returns
 * "mnt/emmc" if that is a directory. In every other case, including mounted storage without enough
 * space, it returns null.
 */
package cn.cylaria.dg.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
	public static String getStoragePath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			if (hasFreeSpace(2 * 1024 * 1024))
				return Environment.getExternalStorageDirectory().getPath()
						+ File.separator;
		} else {
			// The path has no leading separator, so it resolves against the working directory.
			File external = new File("mnt" + File.separator + "emmc"
					+ File.separator);
			if (external.isDirectory())
				return external.toString();
		}
		return null;
	}

	public static boolean hasFreeSpace(long size) {
		String sdcard = Environment.getExternalStorageDirectory().toString();
		StatFs statFs = new StatFs(sdcard);
		long blockSize = statFs.getBlockSize();
		long blocks = statFs.getAvailableBlocks();
		// Free bytes are the block size multiplied by the number of available blocks.
		long availableSize = blockSize * blocks;
		return availableSize >= size;
	}

}
