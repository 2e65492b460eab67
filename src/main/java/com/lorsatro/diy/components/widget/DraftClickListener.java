/*
 * Posts message 200 carrying the whole Draft object when a draft card is tapped; DraftItemView
 * attaches it to the card view, and a null handler makes the click a no-op.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class DraftClickListener implements View.OnClickListener {
    final DraftItemView draftView;

    DraftClickListener(DraftItemView itemView) {
        this.draftView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (draftView.handler != null) {
            draftView.handler.sendMessage(draftView.handler.obtainMessage(200,
                    draftView.draft));
        }
    }
}
