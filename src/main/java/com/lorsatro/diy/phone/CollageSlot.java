package com.lorsatro.diy.phone;

import com.d.a.a.a_2;

public class CollageSlot {
	@a_2
    public String path;
	@a_2
    public float[] crop;
	@a_2
    public int rotation;

	public CollageSlot(String path) {
		setPath(path);
	}

	public String getPath() {
		return path;
	}

	/**
	 * Changing the image drops its crop and rotation, because they described the previous image.
	 */
	public void setPath(String path) {
		this.path = path;
        crop = null;
        rotation = 0;
	}

	public void setTransform(float[] crop, int rotation) {
		this.crop = crop;
		this.rotation = rotation;
	}

	public float[] getCrop() {
		return crop;
	}

	public int getRotation() {
		return rotation;
	}
}
