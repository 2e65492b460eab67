/*
 * Handles the two buttons of the avatar choice dialog: the dialog is cancelled first, then the
 * gallery or the camera is started for a result. Request code 0 means the gallery and 1 the
 * camera, and both intents name faceImage.jpg in the external storage root as the shared image
 * file, which the activity's result handling has to match.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.shop.widget.OnButtonClickListener;

class HeadIconPickerClickListener implements OnButtonClickListener {

    /** 头像界面 */
    final HeadIconActivity activity;

    HeadIconPickerClickListener(HeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v) {
        activity.choiceDialog.cancel();
        switch (v.getId()) {
        case R.id.gallery_button:
            Intent pic = null;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                pic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {
                pic = new Intent();
                pic.setType("image/*");
                pic.setAction(Intent.ACTION_GET_CONTENT);
            }
            pic.putExtra("name", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
            activity.startActivityForResult(pic, 0);
            break;
        case R.id.photo_button:
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without mounted external storage no output file is given, so the camera returns its
            // picture in the result intent instead.
            if (AppUtils.isExternalStorageMounted()) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
            }
            activity.startActivityForResult(camera, 1);
            break;
        default:
            break;
        }
    }
}
