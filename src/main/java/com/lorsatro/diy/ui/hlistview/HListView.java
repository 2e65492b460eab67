/*
 * Horizontal adapter list: syncChildren turns every adapter item into a child in adapter order,
 * reusing a child whose recorded view type matches, and runs again whenever the adapter reports a
 * change. onMeasure sums the children's widths into contentWidth, which bounds scrolling through
 * maxScroll and applyPosition. Touches pass through onInterceptTouchEvent and onTouchEvent: a move
 * beyond the touch slop becomes a drag that scrolls directly, and a fast release starts an
 * HScroller fling that computeScroll follows frame by frame. A release without a drag clicks the
 * item under the finger. The pressed item gets the selector drawn behind it, and single choice
 * mode checks the clicked item.
 */
package com.lorsatro.diy.ui.hlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list laid out left to right that scrolls sideways by dragging and flinging. Every adapter item
 * is a child, so child index and adapter position are the same. Items keep the size their layout
 * params ask for: the default is as wide as the item wants and as tall as the list.
 */
public class HListView extends HAdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Both a content change and an invalidation rebuild the children from the adapter, so the
     * child list follows the adapter's current count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            syncChildren();
        }

        @Override
        public void onInvalidated() {
            syncChildren();
        }
    };
    private final HScroller scroller;
    /**
     * One runnable is reused for each deferred scroll that onLayout posts.
     */
    private final PositionRunnable positionRunnable = new PositionRunnable(this);
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private Drawable selector;
    private int choiceMode = AbsListView.CHOICE_MODE_NONE;
    /**
     * -1 means no item is checked, and -1 in pressedPosition means no item is pressed.
     */
    private int checkedPosition = -1;
    private int pressedPosition = -1;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Sum of the measured widths of the visible children, set by onMeasure and read by maxScroll.
     */
    private int contentWidth;
    /**
     * The view type of each child at the time it was made, kept at the same index as the child, so
     * a view is reused only for an item of that type.
     */
    private final List<Integer> childTypes = new ArrayList<>();

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        scroller = new HScroller(context);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is released first, so its later changes no longer rebuild this list.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        // Every old child and type is dropped, so no view from the old adapter is handed to the
        // new adapter's getView as a view to reuse.
        removeAllViews();
        childTypes.clear();
        checkedPosition = -1;
        scrollTo(0, 0);
        syncChildren();
    }

    /** Drawn behind the item being pressed. */
    public void setSelector(Drawable selector) {
        this.selector = selector;
    }

    /** AbsListView.CHOICE_MODE_NONE or CHOICE_MODE_SINGLE. */
    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    /**
     * In single choice mode, checks the item at position (unchecking the one checked before) or
     * unchecks it. Items that implement Checkable show the state.
     */
    public void setItemChecked(int position, boolean value) {
        // In CHOICE_MODE_NONE nothing is checked. Unchecking a position that is not the checked
        // one leaves the checked item as it is.
        if (choiceMode == AbsListView.CHOICE_MODE_NONE)
            return;
        if (value)
            checkedPosition = position;
        else if (checkedPosition == position)
            checkedPosition = -1;
        updateCheckedStates();
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // The item is checked before the listener runs, so the listener already sees the new
        // choice.
        if (choiceMode == AbsListView.CHOICE_MODE_SINGLE)
            setItemChecked(position, true);
        return super.performItemClick(view, position, id);
    }

    /**
     * Brings the children in line with the adapter, giving each current child of the same view type
     * to getView as the view to reuse.
     */
    private void syncChildren() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // A child is offered for reuse only when one exists at that index and its recorded
            // type equals the item's type; ITEM_VIEW_TYPE_IGNORE items always get a fresh view.
            boolean reusable = i < getChildCount() && i < childTypes.size()
                    && type != AdapterView.ITEM_VIEW_TYPE_IGNORE && childTypes.get(i) == type;
            View old = reusable ? getChildAt(i) : null;
            View view = adapter.getView(i, old, this);
            // When getView returns another view, it takes the old child's place at i; at the end
            // of the child list it is simply appended.
            if (view != old) {
                if (i < getChildCount())
                    removeViewAt(i);
                addView(view, i);
            }
            if (i < childTypes.size())
                childTypes.set(i, type);
            else
                childTypes.add(type);
        }
        // Children and types beyond the adapter's count are trimmed from the end; with 3 items and
        // 5 children, the children at 3 and 4 are removed.
        while (getChildCount() > count)
            removeViewAt(count);
        while (childTypes.size() > count)
            childTypes.remove(count);
        updateCheckedStates();
        updateEmptyStatus();
        requestLayout();
        invalidate();
    }

    private void updateCheckedStates() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable)
                ((Checkable) child).setChecked(i == checkedPosition);
        }
    }

    private int maxScroll() {
        // Content 900 px wide with no padding in a 400 px list gives 500; content narrower than
        // the list gives 0, so it cannot scroll.
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    /** Scrolls to x, kept within the content; y is unused by this horizontal list. */
    void applyPosition(int x, int y) {
        // The scroll is clamped to 0..maxScroll, and y stays 0, so positionAt can compare touch y
        // with child bounds unchanged.
        scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int space = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxChildHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Only a fixed width is imposed; WRAP_CONTENT and MATCH_PARENT widths are both
            // negative, so the child measures its own width without a limit.
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified;
            int childHeightSpec;
            // A fixed height is exact; with an unbounded list height the child picks its own;
            // otherwise MATCH_PARENT fills the inner height exactly and WRAP_CONTENT may use up to
            // it.
            if (lp.height >= 0)
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            else if (heightMode == MeasureSpec.UNSPECIFIED)
                childHeightSpec = unspecified;
            else
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, space),
                        lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // The list asks for its content width plus padding and the tallest child plus padding,
        // within what the parent allows.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            // Children sit side by side in content coordinates from the left padding, top-aligned;
            // scrolling shifts them all, and GONE children take no space.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Fewer or narrower items may leave the list scrolled past its end; pull it back after
        // this layout pass.
        if (getScrollX() > maxScroll())
            post(positionRunnable.setPosition(maxScroll(), 0));
    }

    /** The position of the item under (x, y) in this view's coordinates, or -1. */
    private int positionAt(float x, float y) {
        // Touch x is in view coordinates, and the children are in content coordinates, so the
        // scroll offset is added; the first child containing the point wins.
        int contentX = (int) x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && contentX >= child.getLeft() && contentX < child.getRight()
                    && y >= child.getTop() && y < child.getBottom())
                return i;
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = ev.getX();
            // A touch during a fling stops it and is not a tap on an item.
            dragging = !scroller.isFinished();
            scroller.abortAnimation();
            break;
        case MotionEvent.ACTION_MOVE:
            // A horizontal move beyond the touch slop takes the gesture from the children; lastX
            // restarts from here so the first drag step does not jump by the slop.
            if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                dragging = true;
                lastX = ev.getX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled list takes touches without acting on them.
        if (!isEnabled())
            return true;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                dragging = true;
            }
            // An item is only pressed when the touch did not start as a drag.
            pressedPosition = dragging ? -1 : positionAt(x, ev.getY());
            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.abs(x - downX) > touchSlop) {
                dragging = true;
                pressedPosition = -1;
                lastX = x;
                invalidate();
            }
            if (dragging) {
                // Moving the finger left by 10 px scrolls the content right by 10 px, clamped to
                // the content.
                applyPosition(getScrollX() + (int) (lastX - x), 0);
                lastX = x;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragging) {
                // Velocity is in pixels per second, capped at the system maximum, and a fling
                // starts only above the system minimum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a finger moving left (negative velocity)
                    // must raise the scroll x; the fling is bounded by 0..maxScroll horizontally
                    // and has no vertical motion.
                    scroller.fling(getScrollX(), 0, -velocity, 0, 0, maxScroll(), 0, 0);
                    postInvalidate();
                }
            } else if (pressedPosition >= 0 && adapter != null) {
                // A tap clicks the item pressed on touch down, with the adapter's id for that
                // position.
                performItemClick(getChildAt(pressedPosition), pressedPosition, adapter.getItemId(pressedPosition));
            }
            // falls through to end the gesture
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            pressedPosition = -1;
            velocityTracker.recycle();
            velocityTracker = null;
            invalidate();
            break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its clamped position and asks for another
        // frame; once it stops, no further frame is requested.
        if (scroller.computeScrollOffset()) {
            applyPosition(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The selector is drawn before the children, so it lies behind the pressed item, and uses
        // the child's bounds in the same content coordinates.
        if (selector != null && pressedPosition >= 0 && pressedPosition < getChildCount()) {
            View child = getChildAt(pressedPosition);
            selector.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            selector.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // By default an item is as wide as it wants and as tall as the list.
        return new HListLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new HListLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new HListLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params fail this check, so the framework converts them through
        // generateLayoutParams(p).
        return p instanceof HListLayoutParams;
    }
}
