/*
 * Holds the picker's selection state, shared by the activity and its fragments: the mode, the
 * count limits, the selected images, and the image list and index the preview opens with. Images
 * are matched by path string, so two items with the same path count as one. Selections accumulate
 * only in mode 0x0002, where changes are reported to the listener; in other modes select only
 * checks the file type.
 */
package com.lorsatro.diy.gallery;

import android.app.Activity;
import android.content.Context;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

import com.lorsatro.diy.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {

	private Context context;
	private List<ImageItem> selected;
	private List<ImageItem> images;
	private int position;
	private SelectionCallback listener;
	private int mode;
	private int maxCount;
	private int minCount;

	public SelectionManager(Activity activity) {
		this.context = activity;
		this.selected = new ArrayList<ImageItem>();
	}

	/**
	 * Linear scan by path; returns -1 when absent.
	 */
	private int indexOf(ImageItem item) {
		String target = item.getPath();
		for (int i = 0; i < selected.size(); i++) {
			if (selected.get(i).getPath().equals(target)) {
				return i;
			}
		}
		return -1;
	}

	// "selected/max", or empty when there is no upper limit
	public String getSelectedLabel() {
		// For example, 3 selected with max 9 gives "3/9".
		return maxCount == Integer.MAX_VALUE ? ""
				: new StringBuilder(String.valueOf(selected.size()))
						.append("/").append(maxCount).toString();
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Argument order is max first, then min.
	 */
	public void setRange(int max, int min) {
		this.maxCount = max;
		this.minCount = min;
	}

	public void setListener(SelectionCallback listener) {
		this.listener = listener;
	}

	public void setImages(List<ImageItem> items, int index) {
		images = items;
		position = index;
	}

	/**
	 * Null returns false, and an unsupported file shows a toast and fails. In mode 0x0002 the item
	 * is added if fewer than maxCount are held, e.g. max 9 with 9 held fails. There is no
	 * duplicate check, so callers test the checked state first. Other modes succeed without
	 * recording anything.
	 */
	public boolean select(ImageItem item) {
		boolean success = false;
		if (item != null) {
			if (!FileUtil.isImageFile(item.getPath())) {
				ToastUtil.showToast(context, R.string.unsupport_format);
			} else if (mode == 0x0002) {
				if (selected.size() < maxCount) {
					selected.add(item);
					if (listener != null) {
						listener.onItemSelected(item);
					}
					success = true;
				}
			} else {
				success = true;
			}
		}
		return success;
	}

	public List<ImageItem> getImages() {
		return images;
	}

	/**
	 * Removes the first entry with the same path and notifies the listener; unknown items are
	 * ignored.
	 */
	public void deselect(ImageItem item) {
		int index = indexOf(item);
		if (index >= 0) {
			selected.remove(index);
			if (listener != null) {
				listener.onItemDeselected(item);
			}
		}
	}

	public int getPosition() {
		return position;
	}

	public boolean isSelected(ImageItem item) {
		return indexOf(item) >= 0;
	}

	public boolean isMultiMode() {
		return mode == 0x0002;
	}

	public int getSelectedCount() {
		return selected.size();
	}

	/**
	 * Returns null, not an empty list, when nothing is selected, so callers must handle null.
	 */
	public ArrayList<String> getSelectedPaths() {
		ArrayList<String> result = null;
		if (!selected.isEmpty()) {
			result = new ArrayList<String>();
			for (ImageItem item : selected) {
				result.add(item.getPath());
			}
		}
		return result;
	}

	public int getMinCount() {
		return minCount;
	}
}
