/*
 * Applies a stored x, y position to its HListView when run. setPosition returns this instance, so
 * storing the position can be chained into the same expression.
 */
package com.lorsatro.diy.ui.hlistview;

class PositionRunnable implements Runnable {

    private int startX, startY;

    final HListView listView;

    PositionRunnable(HListView listView) {
        this.listView = listView;
    }

    public PositionRunnable setPosition(int x, int y) {
        this.startX = x;
        this.startY = y;
        return this;
    }

    @Override
    public void run() {
        listView.applyPosition(startX, startY);
    }
}
