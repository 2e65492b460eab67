/*
 * Callback carrying the new on or off state of a toggle.
 */
package cn.cylaria.shop.widget;

/**
 * 开关的回调接口
 * 
 */
public interface OnToggleListener
{
    void onToggle(boolean on);
}
