/*
 * Holds an x and y offset. Anyone can read it, but only code in this package can set it.
 */
package com.lorsatro.diy.ui.hlistview;

class ListOffset {
    private int offsetX;
    private int offsetY;

    public int getOffsetX() {
        return offsetX;
    }

    void setOffset(int x,int y){
        offsetX=x;
        offsetY=y;
    }

    public int getOffsetY() {return offsetY;}
}
