/*
 * Click listener for the picker's root view that closes the fragment when the background is
 * tapped.
 */
package com.lorsatro.diy.sticker;

import android.view.View;

class StickerFragmentCloseListener implements View.OnClickListener {
    final StickerFragment fragment;

    StickerFragmentCloseListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
