package com.lorsatro.diy.ui.hlistview;

import android.view.View;

/**
 * Told when an item of an HAdapterView is tapped.
 */
public interface HListItemListener {
    void onItemClick(HAdapterView<?> parent, View view, int position, long id);
}
