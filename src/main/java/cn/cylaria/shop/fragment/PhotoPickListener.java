/*
 * Handles the two buttons of the avatar dialog. It first closes the dialog. The camera button then
 * starts the camera with request code 1, and the gallery button starts an image picker with
 * request code 0; both go through FragmentMe.startActivityForResult. Other ids only close the
 * dialog.
 */
package cn.cylaria.shop.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.AppUtils;
import cn.cylaria.shop.widget.OnButtonClickListener;

class PhotoPickListener implements OnButtonClickListener {
    final FragmentMe outer;

    PhotoPickListener(FragmentMe fragmentme) {
        outer = fragmentme;
    }

    @Override
    public void onButtonClick(View view) {
        outer.avatarDialog.cancel();
        switch (view.getId()) {
            case R.id.photo_button:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera is asked to write faceImage.jpg to external storage only when that
                // storage is mounted. Otherwise no output extra is set.
                if (AppUtils.isExternalStorageMounted())
                    intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
                outer.startActivityForResult(intent, 1);
                break;
            case R.id.gallery_button:
                Intent intent2;
                if (Build.VERSION.SDK_INT >= 19)
                    intent2 = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                else {
                    intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.setAction("android.intent.action.GET_CONTENT");
                }
                // The same file URI is added under the name extra, here without the mounted check.
                intent2.putExtra("name", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
                outer.startActivityForResult(intent2, 0);
                break;
        }
    }
}
