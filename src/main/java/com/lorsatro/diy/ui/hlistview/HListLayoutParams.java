package com.lorsatro.diy.ui.hlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Size of an item in an HListView. A MATCH_PARENT height fills the list's height; a WRAP_CONTENT
 * width lets the item choose its own.
 */
public class HListLayoutParams extends ViewGroup.LayoutParams {

    public HListLayoutParams(int width, int height) {
        super(width, height);
    }

    public HListLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HListLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
