/*
 * Stand-in for the pull-to-refresh library's obfuscated name i: the loading-more listener, called
 * when a pull from the end is released, before the refresh listener (no library is served).
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface i<V extends View> {
	void a();
}
