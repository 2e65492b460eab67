/*
 * Lets the user set up a crop at a fixed aspect ratio, turn the image in 90-degree steps, mirror
 * it, or pick another image from the gallery. The launching intent supplies the starting image URI
 * and the ratio. CropImageLoadTask decodes the image and fills the package-private fields
 * (imageWidth, imageHeight, imageLoaded) and the CropImageView. Pressing crop cuts no pixels. It
 * returns the image URI, the crop rectangle as fractions of the rotated image, the rotation, the
 * mirror flag and the view's transform matrix, and leaves the actual cropping to the caller.
 */
package com.lorsatro.diy.crop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.lorsatro.diy.AppActivity;
import com.lorsatro.diy.R;
import com.lorsatro.diy.gallery.GalleryActivity;

public class CropActivity extends AppActivity implements View.OnClickListener {

    private static final String TAG = CropActivity.class.getSimpleName();
    private View cropButton;
    private View closeButton;
    private View galleryButton;
    private View rotateButton;
    private View flipButton;
    CropImageView cropImageView;
    private String imagePath;
    int imageWidth;
    int imageHeight;
    /**
     * Read from the intent; the load task sets the crop aspect to 50 by 50*ratio, making this
     * height over width.
     */
    float ratio;
    /**
     * Set only after a successful decode; crop, rotate and flip taps are ignored until then.
     */
    boolean imageLoaded = false;

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the gallery picker started from the gallery button.
        if(requestCode == 100) {
            if(resultCode == RESULT_OK && data != null) {
                // The picked URI replaces the path. An unfinished earlier load is cancelled so its
                // onPostExecute cannot put the old bitmap over the new one.
                imagePath = data.getData().toString();
                if (loadTask != null
                        && loadTask.getStatus() != AsyncTask.Status.FINISHED)
                    loadTask.cancel(true);
                loadTask = new CropImageLoadTask(this);
                loadTask.execute(new String[]{imagePath});
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crop_bt_cancel:
                this.finish();
                break;
            case R.id.crop_bt_crop:
                if(!imageLoaded)
                    break;
                RectF actualCropRect = cropImageView.getActualCropRect();
                int degree = cropImageView.getRotatedDegrees();
                // Width and height swap at 90 or 270 degrees, so an 800x600 image turned 90
                // degrees is treated as 600x800.
                int rotatedWidth = degree % 180 == 0 ? imageWidth : imageHeight;
                int rotatedHeight = degree % 180 == 0 ? imageHeight : imageWidth;
                boolean mirror = cropImageView.isFlipped();
                Matrix m = cropImageView.getvmMatrix();
                // uri, ratioRect, degree, mirror, matrix
                float rect[] = new float[]{
                        actualCropRect.left / rotatedWidth,
                        actualCropRect.top / rotatedHeight,
                        actualCropRect.right / rotatedWidth,
                        actualCropRect.bottom / rotatedHeight,
                };

                // The rect sent back holds fractions of the rotated size: a crop from x 150 to 450
                // on a 600-wide image gives left 0.25 and right 0.75.
                Intent i = new Intent();
                i.putExtra("image_uri", imagePath);
                i.putExtra("crop_rect", rect);
                i.putExtra("crop_degree", degree);
                i.putExtra("crop_mirror", mirror);
                // getValues writes the matrix as nine floats, row by row.
                float[] floats = new float[9];
                m.getValues(floats);
                i.putExtra("crop_matrix", floats);
                setResult(RESULT_OK, i);
                this.finish();
                break;
            case R.id.crop_gallery_button:
                Intent intent = new Intent(this, GalleryActivity.class);
                intent.putExtra("screen_orientation",
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The result comes back to onActivityResult under request code 100.
                intent.putExtra("choice_mode", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.crop_flip_button:
                if(imageLoaded)
                    cropImageView.flipHorizontal();
                break;
            case R.id.crop_rotate_button:
                if(imageLoaded)
                    cropImageView.rotateImage(90);
                break;
        }
    }

    /**
     * The most recent decode task, kept so a newer load can cancel it.
     */
    private CropImageLoadTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diy_crop_view_2);

        cropButton = findViewById(R.id.crop_bt_crop);
        closeButton = findViewById(R.id.crop_bt_cancel);
        galleryButton = findViewById(R.id.crop_gallery_button);
        rotateButton = findViewById(R.id.crop_rotate_button);
        flipButton = findViewById(R.id.crop_flip_button);
        cropImageView = ((CropImageView) findViewById(R.id.crop_image));

        cropButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);

        // The intent must carry extras with "image_uri"; a missing "ratio" reads as 0.
        Bundle bundle = getIntent().getExtras();
        imagePath = bundle.getString("image_uri");
        ratio = bundle.getFloat("ratio");

        // The first decode starts straight from onCreate.
        loadTask = new CropImageLoadTask(this);
        loadTask.execute(new String[]{imagePath});
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
