/*
 * Stand-in for the staggered grid's obfuscated name com.c.a.a.a.e (no library is served; a small
 * working replacement written from its callers): a list that lays out its adapter's items one
 * under another, with a footer view, and calls its load-more listener when the last item comes
 * into view.
 */
package com.c.a.a.a;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class e extends ListView implements AbsListView.OnScrollListener {
	private View footerView;
	private q loadMoreListener;
	private boolean lastShown;

	public e(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public void setFooterView(View view) {
		if (footerView != null) {
			removeFooterView(footerView);
		}
		footerView = view;
		addFooterView(view);
	}

	public void setFooterViewVisible(int visibility) {
		if (footerView != null) {
			footerView.setVisibility(visibility);
		}
	}

	/** Scrolls back to the first item. */
	public void b() {
		setSelection(0);
	}

	public int getFirstPosition() {
		return getFirstVisiblePosition();
	}

	public void setOnLoadmoreListener(q listener) {
		loadMoreListener = listener;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean shown = visibleItemCount > 0 && totalItemCount > getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount;
		if (loadMoreListener != null && shown && !lastShown) {
			loadMoreListener.a();
		}
		lastShown = shown;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
