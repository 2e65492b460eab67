/*
 * Single no-argument callback for signalling that an action was confirmed.
 */
package cn.cylaria.shop.widget;

public interface ActionCallback {
	void onConfirm();
}
