/*
 * Lazily built singleton around one cache folder, with clear() emptying that folder's contents
 * through CacheUtil.
 */
package cn.cylaria.dg.data.cache;

import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.util.CacheUtil;

import java.io.File;

/**
 * The app's disk cache folder, "disk_cache" in its cache folder.
 */
public class DiskCacheManager {

	private static DiskCacheManager instance;

	private final File dir;

	private DiskCacheManager(File dir) {
		this.dir = dir;
	}

	/**
	 * Synchronized, so concurrent first calls build only one instance; the folder itself is not
	 * created here.
	 */
	public static synchronized DiskCacheManager getInstance() {
		if (instance == null) {
			instance = new DiskCacheManager(new File(WgcApp.getContext().getCacheDir(), "disk_cache"));
		}
		return instance;
	}

	public void clear() {
		CacheUtil.clear(WgcApp.getContext(), dir);
	}
}
