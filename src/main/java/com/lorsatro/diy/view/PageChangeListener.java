package com.lorsatro.diy.view;

import android.support.v4.view.be;

/**
 * Declares no members of its own, so implementers need only satisfy be.
 */
public interface PageChangeListener extends be {

}
