/*
 * Stores each cart entry as its own folder under the cart storage directory, holding rendered
 * product images, a JPEG cover, the Cart JSON in "wgc", the product JSON in "product" and an
 * optional "upload" marker. saveToCart reserves a folder, renders images by category, writes the
 * cover and both records, and deletes the folder when a step fails. readCart turns a folder back
 * into a Cart, and loadCarts, loadCartsByName and countCarts walk the folders. removeCart hands a
 * cart's product back to DraftManager before deleting its folder.
 */
package com.lorsatro.diy.order;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import cn.cylaria.app.WgcApp;

import com.lorsatro.diy.bitmap.BitmapLoader;
import com.lorsatro.diy.components.bitmap.BitmapUtil;
import com.lorsatro.diy.components.exception.ComponentException;
import com.lorsatro.diy.model.AbsProduct;
import com.lorsatro.diy.model.Cart;
import com.lorsatro.diy.model.CustomCase;
import com.lorsatro.diy.model.Quark;
import com.lorsatro.diy.phone.CollageComposer;
import com.lorsatro.diy.phone.CollageSlot;
import com.lorsatro.diy.pcard.PhotoCard;
import com.lorsatro.diy.cover.CoverRenderer;
import com.lorsatro.diy.sticker.StickerEntry;
import com.lorsatro.diy.sticker.StickerInfo;
import com.lorsatro.diy.util.FileUtil;
import com.lorsatro.diy.util.MiscUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CartManager extends FileStore {


	public static Bitmap loadBitmap(File bitmapFile) throws IOException {
		// Caches the decoded bitmap under the file's bare name and returns what the cache holds
		// for it, so a failed decode can still return a bitmap cached earlier under that name.
		FileInputStream inputStream = new FileInputStream(bitmapFile);
		BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
		Bitmap bitmap = BitmapFactory.decodeStream(bufferedStream);
		bufferedStream.close();
		inputStream.close();
		if(bitmap != null) {
			WgcApp.getInstance().getBitmapCache().putBitmap(bitmapFile.getName() , bitmap);
		}
		return WgcApp.getInstance().getBitmapCache().getBitmap(bitmapFile.getName());
	}

	private static Bitmap renderCase(File bmpDir, String fileName,
			CustomCase holder, ProgressListener progressListener)
			throws ComponentException {
		// Draws each slot's photo into its rectangle, masks the result with the outline, adds
		// stickers and saves it as PNG. The composed bitmap is recycled after saving, and the
		// holder's own cover bitmap is returned instead.
		Bitmap coverBitmap = Bitmap.createBitmap(holder.getOutputWidth(),
				holder.getOutputHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(coverBitmap);
		Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		CollageSlot[] slots = holder.getRenderItems();
		Matrix finalMatrix = new Matrix();
		Matrix matrix = new Matrix();
		if (slots != null) {
			for (int s = 0; s < slots.length; ++s) {
				CollageSlot slot = slots[s];
				if (slot != null) {
					// Each photo is recycled after drawing, so only one slot's source is held at a
					// time.
					Bitmap bitmap = BitmapLoader.loadBitmap(slot.path, 1000);
					if (bitmap != null && !bitmap.isRecycled()) {
						Rect rect = holder.getRects(s);

						if (slot.crop != null) {
							// Rotates about the centre, then shifts the image back to the origin:
							// a 400x300 bitmap turned 90 degrees is shifted by (150, 200), since
							// width and height trade places.
							float tx = bitmap.getWidth() / 2.0f;
							float ty = bitmap.getHeight() / 2.0f;
							finalMatrix.setTranslate(-tx, -ty);
							finalMatrix.postRotate(slot.rotation);
							if (slot.rotation % 180 == 0)
								finalMatrix.postTranslate(tx, ty);
							else
								finalMatrix.postTranslate(ty, tx);
							canvas.save();
							canvas.clipRect(rect);
							// setRectToRect with FILL stretches the crop area onto the slot,
							// applied after the rotation; clipRect keeps the rest of the image off
							// neighbouring slots.
							RectF rectSrc = CollageComposer.fractionToRect(
									bitmap, slot.crop, slot.rotation);
							matrix.setRectToRect(rectSrc, new RectF(rect),
									Matrix.ScaleToFit.FILL);
							finalMatrix.postConcat(matrix);
							canvas.drawBitmap(bitmap, finalMatrix, bitmapPaint);
							canvas.restore();
						} else {
							Rect srcRect = CollageComposer.centerCropRect(
									bitmap, rect);
							canvas.drawBitmap(bitmap, srcRect, rect,
									bitmapPaint);
						}
						bitmap.recycle();
					}
				}
			}
		}

		Bitmap outline = holder.getOutlineBitmap();
		if (outline != null) {
			// DST_IN keeps composed pixels only where the outline, stretched to the output size,
			// is opaque.
			bitmapPaint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.DST_IN));
			Rect srcRect = new Rect(0, 0, outline.getWidth(),
					outline.getHeight());
			Rect desRect = new Rect(0, 0, holder.getOutputWidth(),
					holder.getOutputHeight());
			canvas.drawBitmap(outline, srcRect, desRect, bitmapPaint);
			outline.recycle();
		}

		// Stickers come after the mask, so the outline does not clip them.
		for (StickerInfo sticker : holder.getStickerInfos()) {
			StickerEntry.drawSticker(canvas, sticker);
		}

		boolean success = saveBitmap(bmpDir, fileName, coverBitmap, Bitmap.CompressFormat.PNG);
		if (coverBitmap != null && !coverBitmap.isRecycled()) {
			coverBitmap.recycle();
		}

		if (!success) {
			throw new ComponentException("----------save card bitmap failed");
		}

		if (progressListener != null) {
			progressListener.onProgress(1, 1);
		}

		return holder.getCoverBitmap();
	}

	public static File getCartDir(String draftName) {
		// Creates the folder when absent, so deleteCart and removeCart on an unknown name make an
		// empty folder before deleting it.
		File bmpDir = getStorageDir("cart");
		File newDraft = new File(bmpDir, draftName);
		if(!newDraft.exists() || !newDraft.isDirectory()){
			newDraft.mkdirs();
		}
		return newDraft;
	}
	/**
	 * load carts
	 */
	public static ArrayList<Cart> loadCarts() {

		ArrayList<Cart> products = new ArrayList<Cart>();

		File bmpDir = getStorageDir("cart");
		File[] files = bmpDir.listFiles();
		if (files == null) return products;
		for (File file : files) {
			if (file.isDirectory()) {
				// Empty folders and folders readCart rejects are deleted while listing.
				if(file.list().length > 0) {
					Cart cart = readCart(file);
					if (cart != null) {	
						products.add(cart);
					}else{
						FileUtil.deleteDir(file);
					}
				}else{
					FileUtil.deleteDir(file);
				}
			}
		}

		return products;
	}

	/**
	 * save bitmap
	 */
	private static ArrayList<String> saveImages(File mBmpDir,
			PhotoCard photoCard, ProgressListener progressListener)
			throws ComponentException {
		ArrayList<String> pics = new ArrayList<String>();
		// Renders each quark's photo with its title as a JPEG under a random name and returns the
		// names in quark order; the first failure throws, leaving earlier files for saveToCart to
		// delete.
		for (int i = 0; i < photoCard.quarks.size(); i++) {
			Quark quark = photoCard.quarks.get(i);
			String fileName = MiscUtil.generateRandomName();
			boolean success = saveBitmapJpeg(mBmpDir, fileName,
					CoverRenderer.renderCover(quark.getFilePath(),
							quark.getTitle()));

			if (!success) {
				throw new ComponentException(
						"----------save card bitmap failed");
			}
			pics.add(fileName);
			if (progressListener != null) {
				// For three quarks the calls are (3, 0), (3, 1), (3, 2).
				progressListener.onProgress(photoCard.quarks.size(), i);
			}
		}
		
		return pics;
	}

	/**
	 * load multiple carts
	 */
	public static ArrayList<Cart> loadCartsByName(ArrayList<String> cartNames) {
		// Unknown or unreadable names are skipped and, unlike loadCarts, nothing is deleted.
		ArrayList<Cart> carts = new ArrayList<Cart>();

		File bmpDir = getStorageDir("cart");
		for (String cartName : cartNames) {
			File file = new File(bmpDir, cartName);
			if (file.exists() && file.isDirectory()) {
				Cart cart = readCart(file);
				if (cart != null) {
					carts.add(cart);
				}
			}
		}

		return carts;
	}
	
	/**
	 * update carts product count
	 */
	public static void updateProductCount(String cartName, int count) {

		try {
			// Rewrites only the count in the wgc record; a missing record changes nothing and any
			// failure is logged.
			File draftDir = getCartDir(cartName);
			File wgcFile = new File(draftDir, "wgc");
			Object wgcData = null;
			if (wgcFile.exists() && wgcFile.isFile()) {
				
				wgcData = readObject(wgcFile);
				if (wgcData != null) {
					Cart cart = Cart.fromJSON(String.valueOf(wgcData));
					cart.setProductCount(count);
					wgcData = Cart.toJSON(cart);
					writeObject(wgcFile, wgcData);
				}
			}
		} catch (Exception e) {
			Log.e("CartHandler", e.toString(), e);
		}
	}
	
	public static void saveUpload(String cartName, String value) {
		// cartName is taken as a folder path, like the file URL readCart stores, not as a name
		// under the cart directory; readCart marks a cart uploaded when this file exists.
		writeObject(new File(cartName, "upload"), value);
	}
	
	/**
	 * save cart
	 */
	public static boolean saveToCart(AbsProduct product, Bitmap bitmap,
			ProgressListener progressListener) {
		// isSuccess turns true once both JSON strings are non-empty and handed to writeObject;
		// otherwise the reserved folder is deleted at the end.
		boolean isSuccess = false;

		Cart cart = null;
		// Names resolve to the second; a numeric suffix keeps saves in one second apart.
		String draftName = newCartName();
		try {
			cart = new Cart();

			cart.setCartName(draftName);

			cart.setCategory(product.getCategory());
			cart.setProductCount(1);

			File mBmpDir = getStorageDir("cart");
			File newDraft = new File(mBmpDir, cart.getCartName());
			if(!newDraft.exists() || !newDraft.isDirectory()){
				newDraft.mkdirs();
			}
			ArrayList<String> pics = null;
			// PhotoCard saves one JPEG per quark, PhoneShell saves the composed case and swaps in
			// the holder's cover bitmap, and DxPhoneShell saves no images and reports its one step
			// at once; other categories leave pics null.
			if (product.getCategory().equals("PhotoCard")) {
				PhotoCard photoCard = (PhotoCard) product;
				pics = saveImages(newDraft, photoCard, progressListener);
			} else if (product.getCategory().equals("PhoneShell")) {
				String fileName = MiscUtil.generateRandomName();
				bitmap = renderCase(newDraft, fileName, (CustomCase) product, progressListener);
				pics = new ArrayList<String>();
				pics.add(fileName);
			} else if (product.getCategory().equals("DxPhoneShell")) {
				pics = new ArrayList<String>();
				if (progressListener != null) {
					progressListener.onProgress(1, 1);
				}
			}
			cart.setPhotoNames(pics);
			
			String coverName = MiscUtil.generateRandomName();
			File coverFile = new File(newDraft, coverName);
			// The bitmap is recycled after the cover is written, so callers must not draw it after
			// this call.
			BitmapUtil.saveAsJpeg(coverFile, bitmap);
			if (bitmap != null) {
				bitmap.recycle();
			}
			cart.setCoverName(coverName);

			// save .wgc and product
			Object wgcData = Cart.toJSON(cart);
			String pData = AbsProduct.toJson(product);

			// The product record goes first, and countCarts counts a folder only once wgc exists.
			if (!TextUtils.isEmpty((String) wgcData)
					&& !TextUtils.isEmpty((String) pData)) {
				File data = new File(newDraft, "wgc");
				File productFile = new File(newDraft, "product");
				writeObject(productFile, pData);
				writeObject(data, wgcData);
				isSuccess = true;
			}

			// Runs inside the try, so an exception in any earlier step keeps the draft.
			if (!TextUtils.isEmpty(product.getDraftName())) {
				DraftManager.removeDraft(product.getDraftName());
			}

		} catch (Exception e) {
			Log.e("CartHandler", e.toString(), e);
		}

		if (!isSuccess) {
			// Cleanup uses the reserved name, so a failure while rendering also removes partial
			// images.
			deleteCart(draftName);
		}
		return isSuccess;
	}

	/**
	 * save bitmap
	 */
	private static boolean saveBitmapJpeg(File mBmpDir, String fileName,
			Bitmap bitmap) {
		return saveBitmap(mBmpDir, fileName, bitmap, Bitmap.CompressFormat.JPEG);
	}

	/**
	 * save bitmap
	 */
	private static boolean saveBitmap(File mBmpDir, String fileName,
			Bitmap bitmap, Bitmap.CompressFormat format) {
		// Recycles the bitmap only after a successful write; a null bitmap, an exception or
		// running out of memory gives false.
		boolean isSuccess = false;
		if (bitmap != null) {
			try {
				File file = new File(mBmpDir, fileName);
				if (format == Bitmap.CompressFormat.JPEG) {
					BitmapUtil.saveAsJpeg(file, bitmap);
				} else {
					BitmapUtil.saveAsPng(bitmap, file.toString());
				}
				bitmap.recycle();
				isSuccess = true;
			} catch (Exception e) {
				Log.e("CartHandler", e.toString(), e);
			}

			catch (OutOfMemoryError e) {
				Log.e("CartHandler", e.toString(), e);
			}
		}

		return isSuccess;
	}
	
	/**
	 * number cart
	 */
	public static int countCarts() {
		// Counts non-empty folders with a non-empty wgc file without parsing it, so it can include
		// carts that readCart rejects.
		int result = 0;
		File bmpDir = getStorageDir("cart");
		File[] files = bmpDir.listFiles();
		if (files == null) {
			return result;
		}

		for (File file : files) {
			if (file.isDirectory()) {
				if(file.list().length > 0) {
					File wgcFile = new File(file, "wgc");
					if (wgcFile.exists() && wgcFile.isFile() && wgcFile.length() > 0) {
						++result;
					}
				}
			}
		}
		return result;
	}
	 
	/**
	 * upload
	 */
	public static Object loadUpload(String draftName) {
		// Treats its argument as a folder path, like saveUpload; null means absent or unreadable.
		File upload = new File(draftName, "upload");
		Object uploadData = null;
		uploadData = readObject(upload);

		return uploadData;
	}
	
	/**
	 * read cart
	 */
	private static Cart readCart(File draftDir) {

		// Needs both records with non-empty contents, otherwise returns null, which loadCarts
		// treats as a reason to delete the folder.
		Cart cart = null;
		File wgcFile = new File(draftDir, "wgc");
		File productFile = new File(draftDir, "product");
		File upload = new File(draftDir, "upload");

		Object wgcData = null;
		Object productData = null;

		if (wgcFile.exists() && wgcFile.isFile() && productFile.exists() && productFile.isFile()) {
			wgcData = readObject(wgcFile);
			productData = readObject(productFile);
			if (wgcData != null && productData != null) {
				String pj = String.valueOf(wgcData);
				String pp = String.valueOf(productData);
				if (!TextUtils.isEmpty(pj) && !TextUtils.isEmpty(pp)) {
					cart = Cart.fromJSON(pj);
					if (cart != null) {

						cart.setFileUrl(draftDir.toString());
						// The product is decoded with the cart's category; if that gives null the
						// cart is still returned, without a product.
						AbsProduct product = AbsProduct.fromJson(pp,
								cart.getCategory());
						if (upload.exists()) {
							cart.setIsupload(true);
						}
						if (product != null) { 
							cart.setmProduct(product);
						}
						File cover = new File(draftDir, cart.getCoverName());
						try {
							// Takes the cover from the bitmap cache by file name when present,
							// else decodes and caches it; a read error leaves no cover.
							if(WgcApp.getInstance().getBitmapCache().getBitmap(cover.getName()) != null) {
								cart.setmCover(WgcApp.getInstance().getBitmapCache().getBitmap(cover.getName()));
							} else {
								cart.setmCover(loadBitmap(cover));
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		return cart;
	}

	/**
	 * wgc_ followed by the local date and time to the second, plus a suffix if that is taken.
	 */
	private static String newCartName() {
		Date date = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dataString = simple.format(date);

		StringBuilder builder = new StringBuilder();
		builder.append("wgc_").append(dataString);

		return reserveDir("cart", builder.toString());
	}
	
	/**
	 * remove cart
	 */
	public static boolean removeCart(String cartName) {
		// Always returns true. A readable cart that is not a DxPhoneShell is saved back as a
		// draft, with its product and cover, before the folder goes.
		boolean isSuccess = true;
		if (TextUtils.isEmpty(cartName))
			return isSuccess;

		File draftDir = getCartDir(cartName);
		Cart cart = readCart(draftDir);
		if(cart != null && !cart.getCategory().equals("DxPhoneShell")) {
			DraftManager.saveDraft(cart.getmProduct(), cart.getmCover());
		}
		FileUtil.deleteDir(draftDir);
		
		return isSuccess;
	}

	/**
	 * delete cart
	 */
	public static void deleteCart(String cartName) {
		// Deletes without reading the cart or keeping a draft; an empty name does nothing.
		if (TextUtils.isEmpty(cartName))
			return;
		
		File draftDir = getCartDir(cartName);
		FileUtil.deleteDir(draftDir);
	}

}
