/*
 * Callback reporting a selected index; callers define what it counts.
 */
package cn.cylaria.shop.widget;

public interface OnIndexSelectedListener
{
    public void onItemSelected(int index);
}
