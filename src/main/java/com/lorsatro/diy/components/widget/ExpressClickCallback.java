/*
 * Callback an item row calls when its express status button is tapped.
 */
package com.lorsatro.diy.components.widget;

interface ExpressClickCallback {
    void onExpressClick();
}
