package com.lorsatro.diy.storage;

import com.lorsatro.diy.order.FileStore;

/**
 * Path form of FileStore.getStorageDir: the app storage directory of that name, created if needed.
 */
public class StorageUtil {

	public static String getStoragePath(String subDir) {
		return FileStore.getStorageDir(subDir).getPath();
	}
}
