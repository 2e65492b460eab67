/*
 * Classifies a scroll step as vertical when its vertical distance is larger than its horizontal
 * one; distanceY 10 against distanceX 3 returns true, and equal distances return false.
 */
package cn.cylaria.shop.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GoodsScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final GoodsScrollView scrollView;

    GoodsScrollGestureListener(final GoodsScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
    {
        return (Math.abs(distanceY) > Math.abs(distanceX));
    }
}
