/*
 * Holds one collage slot's image path plus optional crop fractions and a rotation in degrees, all
 * marked for Gson serialization; setting the path always clears the crop and resets rotation to 0.
 */
package com.lorsatro.diy.phone;

import com.google.gson.annotations.Expose;

public class CollageSlot {
	@Expose
    public String path;
	@Expose
    public float[] crop;
	@Expose
    public int rotation;

	public CollageSlot(String path) {
		setPath(path);
	}

	public String getPath() {
		return path;
	}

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
