/*
 * Keeps unfinished products as draft folders under the draft storage directory, each holding the
 * product JSON in "data" and JPEG cover bytes in "cover", both written with FileStore
 * serialization. saveDraft writes into the product's existing draft folder or reserves a new one
 * named after its category. loadDrafts rebuilds each folder whose name splits into exactly two
 * parts, and removeDraft deletes one folder.
 */
package com.lorsatro.diy.order;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.model.AbsProduct;
import com.lorsatro.diy.model.Draft;
import com.lorsatro.diy.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DraftManager extends FileStore {

	/**
	 * Category, a dash and the time to the second, plus a suffix if that is taken; loadDrafts
	 * splits on the dash and takes the first part as the category.
	 */
	private static String newDraftName(AbsProduct product) {
		StringBuilder builder = new StringBuilder();
		String category = product.getCategory();
		
		Date date = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dataString = simple.format(date);

		builder.append(category).append("-").append(dataString);
		return reserveDir("draft", builder.toString());
	}

	/**
	 * read draft
	 */
	public static ArrayList<Draft> loadDrafts() {
		ArrayList<Draft> drafts = new ArrayList<Draft>();

		File bmpDir = getStorageDir("draft");
		File[] files = bmpDir.listFiles();
		if (files == null) return drafts;

		for (File file : files) {
			if (file.isDirectory()) {
				File data = new File(file, "data");
				File cover = new File(file, "cover");
				Object dataObject = null;
				if (data.exists() && data.isFile()) {
					dataObject = readObject(data);
					if (dataObject != null) {
						String draftName = file.getName();
						String[] names = draftName.split("-");
						// A category containing a dash yields more than two parts; such folders
						// are skipped, not deleted.
						if (names.length == 2) {
							Draft draft = new Draft();
							draft.mDraftName = draftName;

							
							// A missing or unreadable cover leaves mCover null, and the product is
							// still listed.
							Object objectCover = readObject(cover);
							if (objectCover != null) {
								byte[] bytes = (byte[]) objectCover;
								draft.mCover = BitmapFactory.decodeByteArray(
										bytes, 0, bytes.length);
							}
							AbsProduct product = AbsProduct.fromJson(
									String.valueOf(dataObject), names[0]);
							if (product != null) {
								draft.mProduct = product;
								// The folder name on the product lets saveDraft overwrite this
								// folder and saveToCart remove it once the product is in the cart.
								draft.mProduct.setDraftName(draftName);

								drafts.add(draft);
							}
						}
					}
				}
			}
		}

		return drafts;
	}
	
	/**
	 * save draft
	 */
	public static void saveDraft(AbsProduct product, Bitmap cover) {
		if (product == null)
			return;
		
		String draftName = null;
		// The new name is not stored on the product here, so saving the same product again
		// reserves another folder.
		if (TextUtils.isEmpty(product.getDraftName())) {
			draftName = newDraftName(product);
		} else {
			draftName = product.getDraftName();
		}

		File mBmpDir = getStorageDir("draft");
		File newDraft = new File(mBmpDir, draftName);
		if (!newDraft.exists() || !newDraft.isDirectory()) {
			newDraft.mkdirs();
		}

		String data = AbsProduct.toJson(product);
		if(!TextUtils.isEmpty(data)) {
			File dataFile = new File(newDraft, "data");
			File coverFile = new File(newDraft, "cover");
			// Old files go first; when the JSON is empty nothing is written and the folder stays
			// empty.
			FileUtil.deleteFile(dataFile.getAbsolutePath());
			FileUtil.deleteFile(coverFile.getAbsolutePath());
			
			writeObject(dataFile, data);
			writeObject(coverFile, BitmapUtil.compressToBytes(cover, 90, Bitmap.CompressFormat.JPEG));
		}
	}
	
	/**
	 * remove draft
	 */
	public static boolean removeDraft(String draftName) {
		boolean isSuccess = true;
		if(TextUtils.isEmpty(draftName)) return isSuccess;

		File mBmpDir = getStorageDir("draft");
		File draftDir = new File(mBmpDir, draftName);
		FileUtil.deleteDir(draftDir);
		// Success means the folder no longer exists; an empty name counts as success.
		isSuccess = !draftDir.exists();
		
		return isSuccess;
	}
	
	/**
	 * number draft
	 */
	public static int countDrafts() {
		File mBmpDir = getStorageDir("draft");
		// Counts every entry in the draft directory, including folders loadDrafts skips.
		return mBmpDir.list() == null ? 0 : mBmpDir.list().length;
	}
}
