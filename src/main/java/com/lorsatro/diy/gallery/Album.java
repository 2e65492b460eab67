/*
 * Groups the images of one media bucket under its name, with a cover path and a count label for
 * the album list.
 */
package com.lorsatro.diy.gallery;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Album {
	private String name;
	private String coverPath;
	private String subtitle;
	private String label;
	private ArrayList<ImageItem> images;

	public Album(String name) {
		this(name, null);
	}

	public Album(String name, String subtitle) {
		this.name = name;
		this.subtitle = subtitle;
		images = new ArrayList<ImageItem>();
	}

	public String getName() {
		return name;
	}

	public void addImage(ImageItem image) {
		images.add(image);
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public String getCoverPath() {
		return coverPath;
	}

	/**
	 * Prefers a non-empty label, otherwise the image count, e.g. 12 images give "12".
	 */
	public String getDisplayCount() {
		return !TextUtils.isEmpty(label) ? label : String.valueOf(images.size());
	}

	/**
	 * Returns the live list, so callers see later additions.
	 */
	public List<ImageItem> getImages() {
		return images;
	}
}
