/*
 * Tap handler for the border overlay: removes the tapped view from the activity's content root and
 * clears borderOverlay so the field no longer points at a detached view.
 */
package com.lorsatro.diy.phone;

import android.view.View;
import android.view.ViewGroup;

class OverlayRemover implements View.OnClickListener {
    final CustomizedCase activity;

    OverlayRemover(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(v);
        activity.borderOverlay = null;
    }
}
