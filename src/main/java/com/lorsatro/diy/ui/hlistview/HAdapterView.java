package com.lorsatro.diy.ui.hlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view whose children come from an Adapter: the item click listener and the empty view. While
 * the adapter is empty the empty view is shown and this view hidden.
 */
public abstract class HAdapterView<T extends Adapter> extends ViewGroup {
    private HListItemListener onItemClickListener;
    private View emptyView;

    public HAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public void setOnItemClickListener(HListItemListener listener) {
        onItemClickListener = listener;
    }

    public HListItemListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Returns true when a listener was told. */
    public boolean performItemClick(View view, int position, long id) {
        if (onItemClickListener == null)
            return false;
        playSoundEffect(SoundEffectConstants.CLICK);
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyStatus();
    }

    public View getEmptyView() {
        return emptyView;
    }

    protected void updateEmptyStatus() {
        if (emptyView == null)
            return;
        boolean empty = getAdapter() == null || getAdapter().isEmpty();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
