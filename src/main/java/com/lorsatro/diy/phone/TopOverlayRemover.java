/*
 * Tap handler for the alternate border overlay: removes the tapped view from the activity's
 * content root and clears borderOverlayAlt so the field no longer points at a detached view.
 */
package com.lorsatro.diy.phone;

import android.view.View;
import android.view.ViewGroup;

class TopOverlayRemover implements View.OnClickListener {
    final CustomizedCase activity;

    TopOverlayRemover(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(v);
        activity.borderOverlayAlt = null;
    }
}
