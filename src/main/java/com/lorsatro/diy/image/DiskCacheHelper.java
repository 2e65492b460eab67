package com.lorsatro.diy.image;

import com.lorsatro.diy.order.FileStore;
import com.lorsatro.diy.util.MiscUtil;

import java.io.File;

/**
 * Where a downloaded image is kept: one file per URL, named by the MD5 of the URL, under the
 * "image_cache" storage directory. The file need not exist yet.
 */
public class DiskCacheHelper {

	public static File fileFor(String url) {
		return new File(FileStore.getStorageDir("image_cache"), MiscUtil.md5Hex(url));
	}
}
