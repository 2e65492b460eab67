package com.lorsatro.diy.gallery;

public class ImageItem {
	private String path;
	private String thumbUri;

	public static ImageItem create(String path, long id) {
		ImageItem image = new ImageItem();
		image.path = "file://" + path;
		image.thumbUri = "thumb://gallery/" + id;
		return image;
	}

	public String getPath() {
		return path;
	}

	public String getThumbUri() {
		return thumbUri;
	}

}
