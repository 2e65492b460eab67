/*
 * Shared file helpers for the cart and draft stores: a storage root per subdirectory,
 * Java-serialized reads and writes of single objects, a chunked file copy and reservation of
 * unique folder names. Storage sits in external app storage when the app reports it available,
 * else in internal files. reserveDir is synchronized on this class, so the cart and draft stores
 * share one lock.
 */
package com.lorsatro.diy.order;

import android.util.Log;

import cn.cylaria.app.WgcApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;

public class FileStore {

	private final static String LOG_TAG = FileStore.class.getSimpleName();

	/**
	 * save object
	 */
	protected static boolean writeObject(File file, Object data) {

		// Errors are logged, not thrown; false tells the caller that the write failed.
		ObjectOutputStream outputStream = null;

		try {
			// The old file is deleted and a non-appending stream recreates it, so old contents
			// never survive a write.
			if (file.exists() && file.isFile()) {
				file.delete();
			}

			outputStream = new ObjectOutputStream(new FileOutputStream(file, false));
			outputStream.writeObject(data);
			outputStream.flush();

		} catch (Exception e) {
			Log.e(LOG_TAG, e.toString(), e);
			return false;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					Log.e(LOG_TAG, e.toString(), e);
				}
			}
		}
		return true;
	}
	
	/**
	 * get object
	 */
	protected static Object readObject(File file) {

		ObjectInputStream inputStream = null;

		Object result = null;

		// Returns null for a missing file, a read failure or a class that cannot be resolved;
		// callers treat null as absent data.
		if (file.exists() && file.isFile()) {
			try {
				inputStream = new ObjectInputStream(new FileInputStream(file));
				result = inputStream.readObject();
			} catch (Exception e) {
				Log.e(LOG_TAG, e.toString(), e);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						Log.e(LOG_TAG, e.toString(), e);
					}
				}
			}
		}

		return result;
	}
	
	@SuppressWarnings("resource") 
	public static void copyFile(String s,String t) throws IOException {        
	     File source = new File(s);  
	     File target = new File(t);  
	     if (target.exists() && target.isFile()){  
	          target.delete();
	     }  

	     target.createNewFile();  
	     
	     FileInputStream fis = new FileInputStream(source);  
	     FileOutputStream fos = null;
	     try {
	     fos = new FileOutputStream(target);  
	       
	     FileChannel fcin = fis.getChannel();  
	     FileChannel fcout = fos.getChannel();  
	     
	     long size = fcin.size();  

	     // copy in chunks of at most 2 MB
	     while(fcin.position() != size) 
	     {  
		     // A 5 MB file goes as 2 MB, 2 MB, then a last 1 MB transfer.
		     if((size - fcin.position()) < 2*1024*1024)
		     {
		    	 int nsize = (int)(size - fcin.position());
		    	 fcin.transferTo(fcin.position(),nsize, fcout);
		    	 fcin.position(fcin.position() + nsize);
		     }
		     else
		     {
		    	 fcin.transferTo(fcin.position(),2*1024*1024, fcout);
		    	 fcin.position(fcin.position() +2*1024*1024);
		     }
		    
	     }  
	       
	     } finally {
	    	 // The nested finally closes the source even when closing the target throws.
	    	 try {
	    		 if (fos != null) {
	    			 fos.close();
	    		 }
	    	 } finally {
	    		 fis.close();
	    	 }
	     }
	     
	}  

	/**
	 * Reserves a new folder under subDir named base, or base_1, base_2 and so on when that is
	 * taken, so saves within one second stay apart. Returns the name.
	 */
	protected static synchronized String reserveDir(String subDir, String base) {
		File root = getStorageDir(subDir);
		String name = base;
		// A name held by a plain file counts as taken too, so the returned name never clashes with
		// an existing entry.
		for (int i = 1; new File(root, name).exists(); i++) {
			name = base + "_" + i;
		}
		new File(root, name).mkdirs();
		return name;
	}

	public static File getStorageDir(String subDir) {
		File result = null;
		
		// result stays null only without external storage, so internal files are the fallback; the
		// folder is created on each call if missing.
		if (WgcApp.hasExternalStorage()) {
			result = new File(WgcApp.getInstance().getExternalFilesDir(null), subDir);
		}
		
		if (result == null) {
			result = new File(WgcApp.getInstance().getFilesDir(), subDir);
		}
		
		if(!result.exists() || !result.isDirectory()){
			result.mkdirs();
		}

		return result;
	}
}
