package com.lorsatro.diy.crop.cropwindow.edge;

/**
 * The four edges of the crop window, each at one coordinate in the crop view's pixels: x for LEFT
 * and RIGHT, y for TOP and BOTTOM. There is one crop window at a time, so the edges are shared.
 */
public enum CropHandle {
    LEFT, TOP, RIGHT, BOTTOM;

    private float position;

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void offset(float distance) {
        position += distance;
    }

    public static float getCropWidth() {
        return RIGHT.position - LEFT.position;
    }

    public static float getCropHeight() {
        return BOTTOM.position - TOP.position;
    }
}
