/*
 * Stand-in for the pull-to-refresh library's obfuscated name l: the refresh listener, called with
 * the view when a pull is released (no library is served; written from its callers).
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface l<V extends View> {
	void a(d<V> refreshView);
}
