/*
 * Stand-in for the pull-to-refresh library's obfuscated name d: the base of every pull-to-refresh
 * view, as its refresh listener l receives it (no library is served; PullToRefreshBase, written
 * from its callers, extends it and does the work).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class d<T extends View> extends LinearLayout {
	public d(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
