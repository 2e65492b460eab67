/*
 * Pairs one item's view with its data object and a selected flag.
 */
package com.lorsatro.diy.ui.hlistview;

import android.view.View;

public class ItemHolder {

    public View itemView;
    public boolean selected;
    public Object data;

}
