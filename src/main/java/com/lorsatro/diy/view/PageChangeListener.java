package com.lorsatro.diy.view;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own, so implementers need only satisfy ViewPager.OnPageChangeListener.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

}
