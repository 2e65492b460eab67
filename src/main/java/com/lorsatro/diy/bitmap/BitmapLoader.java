/*
 * Decodes a bitmap at a requested width, either from a local "file" URI with its scheme prefix
 * removed or from the disk-cache file DiskCacheHelper maps to any other address.
 */
package com.lorsatro.diy.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lorsatro.diy.image.DiskCacheHelper;
import com.lorsatro.diy.image.LoadTask;

import java.io.File;

public class BitmapLoader
{

	public static Bitmap loadBitmap(String filepath, int width)
	{

		Uri parse = Uri.parse(filepath);
		String scheme = parse.getScheme();
		if (scheme.equals("file"))
			return LoadTask.decodeFile(
					new File(filepath.replaceFirst(scheme + "://", "")), width);

		return LoadTask.decodeFile(DiskCacheHelper.fileFor(filepath), width);
	}
}
