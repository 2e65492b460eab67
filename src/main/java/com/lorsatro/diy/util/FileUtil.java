/*
 * Deletes directories recursively and single files, and recognizes image paths by their extension.
 */
package com.lorsatro.diy.util;

import java.io.File;

public class FileUtil {

	private static final String TAG = FileUtil.class.getSimpleName();

	/**
	 * Children are deleted depth-first so each directory is empty by the time its own delete runs;
	 * a path that is missing or not a directory is left alone.
	 */
	public static void deleteDir(File dir) {
		if (!dir.exists() || !dir.isDirectory()) {
			return;
		} else {
			File[] children = dir.listFiles();
			for (File child : children) {
				if (child.isFile()) {
					child.delete();
				} else if (child.isDirectory()) {
					deleteDir(child);
				}
			}
			dir.delete();
		}
	}

	public static void deleteFile(String filePath) {
		File f = new File(filePath);
		if (f.exists()) {
			f.delete();
		}
	}

	public static boolean isImageFile(String path) {
		if (path != null) {
			int i = path.lastIndexOf(".");
			if (i != -1) {
				// Only the text after the last dot counts and case is ignored, so "a.b.JPG"
				// matches while a bare "jpg" with no dot does not.
				String ext = path.substring(i + 1).toLowerCase();
				if ("jpg".equals(ext) || "png".equals(ext) || "jpeg".equals(ext) || "gif".equals(ext) || "bmp".equals(ext)) {
					return true;
				}
			}
		}
		return false;
	}

}
