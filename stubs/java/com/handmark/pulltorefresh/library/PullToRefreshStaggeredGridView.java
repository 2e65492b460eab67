/*
 * Stand-in for the pull-to-refresh library's PullToRefreshStaggeredGridView (no library is served):
 * a PullToRefreshBase around the staggered grid com.c.a.a.a.e, which calls the load-more listener
 * when its last item comes into view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.c.a.a.a.e;

public class PullToRefreshStaggeredGridView extends PullToRefreshBase<e> {
	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected e createRefreshableView(Context context, AttributeSet attrs) {
		return new e(context);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnLoadmoreListener(com.c.a.a.a.q listener) {
		getRefreshableView().setOnLoadmoreListener(listener);
	}
}
