/*
 * BitmapDecoder that decodes straight from a file path, for use by BitmapUtils.decodeSampled.
 */
package cn.cylaria.dg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class FileBitmapDecoder implements BitmapDecoder {

	private final String path;
	
	FileBitmapDecoder(String path) {
		this.path = path;
	}

	@Override
	public Bitmap decode(BitmapFactory.Options opts, boolean lean) {
		Bitmap b = null;
		// In lean mode the decoded result is discarded, so only opts is filled and null is
		// returned.
		if (lean) {
			BitmapFactory.decodeFile(path, opts);
		} else {
			b = BitmapFactory.decodeFile(path, opts);
		}
		
		return b;
	}

}
