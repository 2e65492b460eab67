/*
 * Posts message 100 with the draft's mDraftName when the row's remove button is tapped; the click
 * is ignored while no handler is set.
 */
package com.lorsatro.diy.components.widget;

import android.view.View;

class DraftNameClickListener implements View.OnClickListener {
    final DraftItemView draftView;

    DraftNameClickListener(DraftItemView itemView) {
        this.draftView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (draftView.handler != null) {
            draftView.handler.sendMessage(draftView.handler.obtainMessage(100,
                    draftView.draft.mDraftName));
        }
    }
}
