/*
 * FrameLayout that holds placed StickerViews, converts them to and from StickerInfo lists and
 * tracks which one is selected.
 */
package com.lorsatro.diy.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends FrameLayout {
    private View currentSticker;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every child must be a StickerView that is attached and laid out, since the info reads parent
     * and view geometry; any other child fails the cast.
     */
    public List<StickerInfo> getStickers() {
        List<StickerInfo> sticks = new ArrayList<StickerInfo>();
        for (int i = 0; i < getChildCount(); i++) {
            StickerView sv = (StickerView) getChildAt(i);
            sticks.add(sv.getStickerInfo());
        }
        return sticks;
    }

    /**
     * Each restored sticker gets the same edit listener and is placed by the margins its info
     * gives.
     */
    public void addStickers(List<StickerInfo> stickerInfo, OnStickerEditListener listener) {
        for (StickerInfo info : stickerInfo) {
            StickerView sticker = new StickerView(getContext(), info);
            sticker.setOnEditListener(listener);
            addView(sticker);
        }
    }

    /**
     * Deselects the previous sticker first; sticker must not be null.
     */
    public void setCurrentSticker(View sticker) {
        if (currentSticker != null) {
            currentSticker.setSelected(false);
        }
        currentSticker = sticker;
        currentSticker.setSelected(true);
    }

}
