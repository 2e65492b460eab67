/*
 * Stand-in for the pull-to-refresh library's obfuscated name j: the pull-down listener, called when
 * a pull from the start is released, before the refresh listener (no library is served).
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface j<V extends View> {
	void a();
}
