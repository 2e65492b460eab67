/*
 * Single-method callback taking four int values named l, t, oleft and otop.
 */
package cn.cylaria.shop.widget;

public interface ScrollListener {
	void onScrollChanged(int l, int t, int oleft, int otop);
}
