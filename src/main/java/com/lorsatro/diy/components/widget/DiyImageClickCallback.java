/*
 * Callback an item row calls when its thumbnail image is tapped.
 */
package com.lorsatro.diy.components.widget;

interface DiyImageClickCallback {
    void onDiyImageClick();
}
