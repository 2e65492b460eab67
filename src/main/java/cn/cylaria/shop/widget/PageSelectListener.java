/*
 * Callback receiving one int page index through onPageChanged.
 */
package cn.cylaria.shop.widget;

public interface PageSelectListener {
	void onPageChanged(int i);
}
