/*
 * Runnable that appends one tracking record to tj.data in the app's files directory. It returns at
 * once if label or tjData is null or empty. When mtjId is non-empty it first calls com.b.b.f.a.
 * Errors are printed and swallowed.
 */
package cn.cylaria.dg.util;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

class TrackingWriter implements Runnable {
	private final String label;
	private final String tjData;
	private final String mtjId;
	private final Context context;
	
	TrackingWriter(String label, String tjData, String mtjId, Context context) {
		this.label = label;
		this.tjData = tjData;
		this.mtjId = mtjId;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			if (label == null || tjData == null || "".equals(label) || "".equals(tjData))
				return;
			if (mtjId != null && !"".equals(mtjId))
				com.b.b.f.a(context, mtjId, label);
			
			File dir = context.getFilesDir();
			RandomAccessFile raf = new RandomAccessFile(dir.getAbsoluteFile()
					+ "/tj.data", "rw");
			try {
			// Seeking to the end makes each write an append.
			raf.seek(raf.length());
			// Each record is "seconds since the epoch,label,data" ending in CRLF, written as
			// UTF-8.
			String det = System.currentTimeMillis() / 1000 + "," + label
					+ "," + tjData + "\r\n";
			raf.write(det.getBytes("UTF-8"));
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
