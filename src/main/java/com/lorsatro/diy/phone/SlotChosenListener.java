/*
 * Callback for picking a photo slot, given its number and the aspect ratio passed on to cropping.
 */
package com.lorsatro.diy.phone;

public interface SlotChosenListener {
    void onSlotChosen(int number, float ratio);
}
