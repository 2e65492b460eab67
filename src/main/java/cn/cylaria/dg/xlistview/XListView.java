/*
 * ListView with a pull-down header and a pull-up footer. onTouchEvent tracks the raw finger Y:
 * while the first row is visible a drag resizes HeaderView, and while the last row is visible it
 * grows FooterView's bottom margin. On release it may start a refresh or load-more through
 * XListViewListener, then animates the header or footer back with a Scroller that computeScroll
 * advances frame by frame. The caller ends each operation with stopRefresh or stopLoadMore. All
 * list scroll events arrive here first and are forwarded to the listener given to
 * setOnScrollListener, which may also implement XListViewScrollListener to hear about header and
 * footer movement.
 */
package cn.cylaria.dg.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cn.cylaria.app.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase.State;

/***
 * 
 * @Description 自定义ListView
 * 
 */
public class XListView extends ListView implements OnScrollListener {
	private XListViewListener listener;

	private HeaderView headerView;
	RelativeLayout headerContent;
	/**
	 * Measured height of headerContent, set by HeaderLayoutListener; a release beyond it starts a
	 * refresh, and the header is held at this height while refreshing.
	 */
	int headerHeight;
	private FooterView footerView;
	/**
	 * -1 means no previous Y is recorded; onTouchEvent then takes the current event's Y, so the
	 * first delta is 0.
	 */
	private float lastY = -1;

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing = false;
	private boolean loadingMore;
	private boolean footerAdded = false;
	private OnScrollListener scrollListener;
	private State refreshState = State.RESET;

	/**
	 * Item count from the last onScroll, header and footer included; getLastVisiblePosition() ==
	 * totalItems - 1 means the final row is on screen.
	 */
	private int totalItems;
	/**
	 * Chooses which view computeScroll animates: TARGET_HEADER or TARGET_FOOTER.
	 */
	private int scrollTarget;

	private Scroller scroller;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// 更新头部滚动的高度
	private void updateHeaderHeight(float delta) {
		// Grows or shrinks the header by the damped delta; HeaderView clamps the result at 0.
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());
		if (pullRefreshEnabled && !refreshing) {
			// Above headerHeight the header shows READY; the state is left alone while a refresh
			// runs or when pull refresh is off.
			if (headerView.getVisiableHeight() > headerHeight) {
				headerView.setState(HeaderView.STATE_READY);
			} else {
				headerView.setState(HeaderView.STATE_NORMAL);
			}
		}
		// Keeps the list at the top row, so the header stays in view while it is resized.
		setSelection(0);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registered on the superclass because setOnScrollListener is overridden to store the
		// caller's listener, which onScroll and onScrollStateChanged then forward to.
		super.setOnScrollListener(this);
		headerView = new HeaderView(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.xlistview_header_content);
		// The header is added before any adapter; the footer waits until setAdapter.
		addHeaderView(headerView);
		footerView = new FooterView(context);

		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
	}

	// 更新底部的位置
	private void updateFooterMargin(float delta) {
		// The delta is positive when pulling up; e.g. a margin of 40 plus 15 gives 55, which
		// exceeds 50 and shows READY.
		int margin = (int) delta;
		margin = footerView.getBottomMargin() + margin;
		if (pullLoadEnabled && !loadingMore) {
			if (margin > 50) {
				footerView.setState(FooterView.STATE_READY);
			} else {
				footerView.setState(FooterView.STATE_NORMAL);
			}
		}
		footerView.setBottomMargin(margin);
	}

	private void notifyListener() {
		if (scrollListener instanceof XListViewScrollListener) {
			((XListViewScrollListener) scrollListener).onViewScrolled(this);
		}
	}

	private void resetHeader() {
		int height = headerView.getVisiableHeight();
		if (height == 0) {
			return;
		}
		// When not refreshing, the header collapses to 0. When refreshing and pulled beyond
		// headerHeight it settles at headerHeight, e.g. from 150 to 100 when headerHeight is 100.
		// When refreshing at or below headerHeight it is left as is.
		if (!refreshing || height > headerHeight) {
			int target = 0;
			if (refreshing && height > headerHeight) {
				target = headerHeight;
			}
			scrollTarget = TARGET_HEADER;
			scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
			invalidate();
		}
	}

	private void resetFooter() {
		int margin = footerView.getBottomMargin();
		if (margin > 0) {
			scrollTarget = TARGET_FOOTER;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * Return animations run for 400 ms; a released footer margin above 50 starts load-more.
	 */
	final private static int SCROLL_DURATION = 400;
	final private static int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Damps finger movement: a 90 px drag changes the header or the footer by 50 px.
	 */
	final private static float OFFSET_RADIO = 1.8f;
	final private static int TARGET_HEADER = 0;
	final private static int TARGET_FOOTER = 1;

	/**
	 * Reached from a footer tap or from an upward pull released past PULL_LOAD_MORE_DELTA; the
	 * flag blocks a second start until stopLoadMore.
	 */
	final void startLoadMore() {
		loadingMore = true;
		footerView.setState(FooterView.STATE_LOADING);
		// The screens load the next page in onRefresh and start again from the first in onLoadMore.
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		// With refreshing cleared, resetHeader collapses the header all the way to 0.
		if (refreshing == true) {
			refreshing = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footerView.setState(FooterView.STATE_NORMAL);
		}
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true while the Scroller animation runs; each frame applies the
		// current Y, and postInvalidate requests the next frame.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == TARGET_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyListener();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The total is cached for the bottom-of-list checks in onTouchEvent.
		totalItems = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a move that arrives with no recorded Y, such as after the previous gesture ended.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, a drag resizes the header once it is visible or when moving down; at the
			// bottom, a drag moves the footer once its margin is positive or when moving up.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				notifyListener();
			} else if (getLastVisiblePosition() == (totalItems - 1)
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterMargin(-deltaY / OFFSET_RADIO);
			}
			break;
		// Any other action, such as up or cancel, ends the gesture.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& headerView.getVisiableHeight() > headerHeight) {
					refreshing = true;
					headerView.setState(HeaderView.STATE_REFRESHING);
					if (listener != null) {
						listener.onLoadMore();
					}
				}
				// resetHeader runs either way, settling at headerHeight during a refresh or
				// collapsing the header otherwise.
				resetHeader();
			} else if (getLastVisiblePosition() == (totalItems - 1)) {
				if (pullLoadEnabled
						&& footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA
						&& !loadingMore) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		// The event always reaches ListView too, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}

	public void setAdapter(ListAdapter adapter) {
		// footerAdded ensures the footer is added once, even when setAdapter is called repeatedly.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setOnScrollListener(OnScrollListener l) {
		this.scrollListener = l;
	}

	public void setPullLoadEnable(boolean pullLoadEnabled) {
		this.pullLoadEnabled = pullLoadEnabled;
		// Disabling collapses the footer content to zero height and drops the tap handler;
		// enabling also clears any pending loadingMore flag.
		if (!this.pullLoadEnabled) {
			footerView.hideContent();
			footerView.setOnClickListener(null);
			setFooterDividersEnabled(false);
		} else {
			loadingMore = false;
			footerView.showContent();
			setFooterDividersEnabled(true);
			footerView.setState(FooterView.STATE_NORMAL);
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void setPullRefreshEnable(boolean pullRefreshEnabled) {
		this.pullRefreshEnabled = pullRefreshEnabled;
		// INVISIBLE hides the header content, but the header can still be dragged open; with
		// refresh disabled it stays NORMAL and collapses on release.
		if (!this.pullRefreshEnabled) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}
}
