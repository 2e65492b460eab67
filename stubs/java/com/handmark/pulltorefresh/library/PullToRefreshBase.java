/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (no library is served; a small
 * working replacement written from its callers). It stacks a header, the refreshable view and a
 * footer; a pull past a threshold at the start or the end of the refreshable view, as the mode
 * allows, starts a refresh and calls the listeners. onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean start() {
			return this != PULL_FROM_END;
		}

		boolean end() {
			return this != PULL_FROM_START;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * The loading-more listener: called when a pull from the end is released, before the refresh
	 * listener.
	 */
	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/** The refresh state (its callers only name the resting state). */
	public enum State {
		RESET
	}

	private final T refreshableView;
	private final View header;
	private final View footer;
	private final int touchSlop;
	private final float threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private boolean footerShown = true;
	private float downY;
	private boolean dragging;
	private boolean fromStart;
	private OnRefreshListener<T> onRefreshListener;
	private OnLastItemVisibleListener loadingMoreListener;
	private j<T> pullDownListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = 64 * context.getResources().getDisplayMetrics().density;
		header = new ProgressBar(context);
		header.setVisibility(GONE);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		refreshableView = createRefreshableView(context, attrs);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footer = new ProgressBar(context);
		footer.setVisibility(GONE);
		super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Children given in a layout go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadingMoreListener(OnLastItemVisibleListener listener) {
		loadingMoreListener = listener;
	}

	public void setOnOnPullDownRefreshListener(j<T> listener) {
		pullDownListener = listener;
	}

	/** Whether the footer shows while loading from the end. */
	public void setFooterViewshow(boolean show) {
		footerShown = show;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	/** Shows the refreshing state without calling the listeners. */
	public void setRefreshing(boolean doScroll) {
		refreshing = true;
		header.setVisibility(VISIBLE);
	}

	/** Starts a refresh from the start (true) or the end (false) and calls the listeners. */
	void refresh(boolean start) {
		refreshing = true;
		if (start) {
			header.setVisibility(VISIBLE);
			if (pullDownListener != null) {
				pullDownListener.a();
			}
		} else {
			if (footerShown) {
				footer.setVisibility(VISIBLE);
			}
			if (loadingMoreListener != null) {
				loadingMoreListener.onLastItemVisible();
			}
		}
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (dy > touchSlop && mode.start() && !refreshableView.canScrollVertically(-1)) {
				dragging = true;
				fromStart = true;
			} else if (-dy > touchSlop && mode.end() && !refreshableView.canScrollVertically(1)) {
				dragging = true;
				fromStart = false;
			}
			break;
		default:
			dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return false;
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dragging = false;
			float distance = fromStart ? ev.getY() - downY : downY - ev.getY();
			if (action == MotionEvent.ACTION_UP && distance > threshold) {
				refresh(fromStart);
			}
		}
		return true;
	}
}
