/*
 * Handles a tap on a photo slot in the case editor. It stores the slot number in pendingPhotoIndex
 * before launching anything, then asks renderManager for the image path already in that slot. An
 * empty path, or one whose file no longer exists, opens the gallery in single-choice portrait mode
 * under request code 3; an existing file opens the crop screen with that URI and the slot's ratio
 * under request code 4.
 */
package com.lorsatro.diy.phone;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.GridView;

import com.lorsatro.diy.crop.CropActivity;
import com.lorsatro.diy.gallery.GalleryActivity;

import java.io.File;

class SlotClickListener implements SlotChosenListener {
    final CustomizedCase activity;

    SlotClickListener(CustomizedCase activity) {
        this.activity = activity;
    }

    @Override
    public void onSlotChosen(int number, float ratio) {
        activity.pendingPhotoIndex = number;
        final String imageUri = activity.renderManager.getPath(number);
        if (TextUtils.isEmpty(imageUri)) {
            activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                            .putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .putExtra("choice_mode", GridView.CHOICE_MODE_SINGLE),
                    3);
        } else {
            File file = new File(imageUri.replaceFirst("file://", ""));
            if (file != null && file.exists()) {
                // The crop screen gets the original URI with its prefix, not the stripped path.
                activity.startActivityForResult(new Intent(activity, CropActivity.class)
                                .putExtra("image_uri", imageUri)
                                .putExtra("ratio", ratio),
                        4);
            } else {
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                                .putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .putExtra("choice_mode", GridView.CHOICE_MODE_SINGLE),
                        3);
            }
        }
    }
}
