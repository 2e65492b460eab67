/*
 * Stores orders on disk under the "order" storage directory and reads them back. saveOrder lays
 * out orderId/productId with a cover file per product and one subdirectory per upload item,
 * holding a JSON string written through writeObject under the name "item_data-<category>" plus the
 * item's images copied from the product's cart directory; it then deletes the carts. loadOrder
 * walks the same layout back into Order objects, and loadAllOrders collects every order directory
 * except those whose names start with "upload-". deleteOrder removes both the plain and the
 * "upload-" directory for an id.
 */
package com.lorsatro.diy.order;

import android.util.Log;

import com.lorsatro.diy.model.AbsUploadData;
import com.lorsatro.diy.model.Order;
import com.lorsatro.diy.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class OrderHandler extends FileStore {

	private static final String TAG = OrderHandler.class.getSimpleName();
	private static final String DIR_ORDER = "order";

	/**
	 * Any exception, including a non-numeric directory name, is logged and yields null, as does an
	 * order directory with no children, which is also deleted.
	 */
	public static Order loadOrder(String orderId) {
		try {
			Order order = new Order();
			order.mOrderId = Integer.parseInt(orderId);
			// getOrderDir creates the directory if it is absent, so an unknown id produces an
			// empty directory that the check below removes again.
			File orderDir = getOrderDir(orderId);
			File[] productDirs = orderDir.listFiles();
			if (productDirs.length == 0) {
				FileUtil.deleteDir(orderDir);
				return null;
			}
			for (File productDir : productDirs) {
				Order.Product p = new Order.Product();
				p.mProductId = Integer.parseInt(productDir.getName());
				p.mUploadDatas = new ArrayList<AbsUploadData>();
				File[] productsFiles = productDir.listFiles();
				for (File f : productsFiles) {
					if (f.isDirectory()) {
						// Each item directory is expected to hold a file whose name starts with
						// "item_data"; if there is none the [0] index throws and the catch turns
						// that into a null order.
						File dataDir = f.listFiles(new NameMatchFilter("item_data", NameMatchFilter.MATCH_PREFIX))[0];
						Object obj = readObject(dataDir);
						// The category is the text after the first dash, so "item_data-photo"
						// gives "photo", which is passed to fromJson alongside the stored JSON
						// string.
						String[] strs = dataDir.getName().split("-");
						AbsUploadData d = AbsUploadData.fromJson(String.valueOf(obj), strs[1]);
						p.mUploadDatas.add(d);
					} else if (f.isFile()) {
						p.mCoverName = f.getName();
					}
				}

				order.mProduct.add(p);
			}
			return order;
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		return null;
	}

	public static ArrayList<Order> loadAllOrders() {
		ArrayList<Order> result = new ArrayList<Order>();
		File[] files = getStorageDir(DIR_ORDER).listFiles();
		if (files != null) {
			for (File childDir : files) {
				if (childDir.isDirectory()) {
					String dirName = childDir.getName();
					// Directories prefixed "upload-" are skipped here, but deleteOrder removes
					// them together with the plain order directory.
					if (dirName.startsWith("upload-")) {
						continue;
					}

					Order order = loadOrder(dirName);
					if (order != null) {
						result.add(order);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Source files are looked up by name in each product's cart directory; carts are deleted only
	 * after every product has been written, so an IOException part-way leaves them in place.
	 */
	public static void saveOrder(Order order) throws IOException {
		File orderDir = getOrderDir(String.valueOf(order.mOrderId));
		ArrayList<String> cartList = new ArrayList<String>();
		for (Order.Product p : order.mProduct) {
			File productDir = getOrMakeDir(orderDir, String.valueOf(p.mProductId));
			cartList.add(p.mCartName);
			File cartDir = CartManager.getCartDir(p.mCartName);
			File coverSrc = new File(cartDir, p.mCoverName);
			File coverDest = new File(productDir, p.mCoverName);
			copyFile(coverSrc.getAbsolutePath(), coverDest.getAbsolutePath());
			for (AbsUploadData data : p.mUploadDatas) {
				File itemDir = getOrMakeSubDir(productDir, String.valueOf(data.getItemId()));
				String jsonData = AbsUploadData.toJson(data);
				// The dash separates the category, which loadOrder later recovers by splitting the
				// file name on "-".
				String dataName = "item_data-" + data.getItemCategory();
				if (!writeObject(new File(itemDir, dataName), (Object) jsonData)) {
					throw new IOException("could not write " + dataName);
				}
				for (String name : data.getImageFileNames()) {
					File src = new File(cartDir, name);
					File dest = new File(itemDir, name);
					copyFile(src.getAbsolutePath(), dest.getAbsolutePath());
				}
			}
		}
		for (String id : cartList) {
			CartManager.deleteCart(id);
		}
	}

	public static void deleteOrder(String orderId) {
		File[] files = getStorageDir(DIR_ORDER).listFiles();
		if (files == null) return;
		for (File childDir : files) {
			if (childDir.isDirectory()) {
				String dirName = childDir.getName();
				// Names must match exactly, so id "12" removes "12" and "upload-12" but not "120".
				if (dirName.equals(orderId) || dirName.equals("upload-" + orderId)) {
					FileUtil.deleteDir(childDir);
				}
			}
		}
	}

	private static File getOrderDir(String id) {
		File parent = FileStore.getStorageDir(DIR_ORDER);
		File dir = new File(parent, id);
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * mkdirs also creates missing parents; the same File is returned whether or not the directory
	 * already existed.
	 */
	private static File getOrMakeDir(File parent, String id) {
		File dir = new File(parent, id);
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
		}
		return dir;
	}

	private static File getOrMakeSubDir(File parent, String id) {
		File dir = new File(parent, id);
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
		}
		return dir;
	}
}
