/*
 * A crop widget that stacks an ImageView holding the current bitmap under a CropOverlayView that
 * draws and drags the crop window. Each rotation or flip is baked into a new bitmap. The view also
 * keeps the total rotation, a flip flag and a matrix of the same steps, so callers can replay them
 * on the original. Measuring fits the bitmap into the space given, keeping its aspect, and tells
 * the overlay where the image lies. getActualCropRect and getCroppedImage map the crop handle
 * positions back to bitmap pixels. Only the rotation survives a saved-state restore.
 */
package com.lorsatro.diy.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorsatro.diy.R;
import com.lorsatro.diy.crop.cropwindow.CropOverlayView;
import com.lorsatro.diy.crop.cropwindow.edge.CropHandle;
import com.lorsatro.diy.crop.geometry.CropRectCalculator;

public class CropImageView extends FrameLayout {

    private ImageView imageView;
    private CropOverlayView cropOverlay;

    /**
     * Given to the overlay while there is no bitmap, so it has no image area to crop.
     */
    private final static Rect EMPTY_RECT = new Rect();
    private Bitmap bitmap;
    /**
     * Size chosen in onMeasure; once positive, onLayout pins the layout params to it.
     */
    private int layoutWidth;
    private int layoutHeight;
    private int degreesRotated = 0;
    private boolean flipped = false;
    /**
     * Starts as identity; each flip and rotation is post-multiplied, so the steps stay in the
     * order they were applied.
     */
    private Matrix transformMatrix = new Matrix();

    public CropImageView(final Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(final Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    /**
     * With mode 0x40000000 the spec size is used as is, and with 0x80000000 the smaller of bitmap
     * and spec size; any other mode uses the bitmap size. For example, spec 500 and bitmap 700
     * give 500 under the second mode.
     */
    private static int measureDimension(int measureSpecMode, int measureSpecSize, int bitmapSize) {

        int finalBitmapSize;

        if (measureSpecMode == 0x40000000) {
            finalBitmapSize = measureSpecSize;
        } else if (measureSpecMode == 0x80000000) {
            finalBitmapSize = Math.min(bitmapSize, measureSpecSize);
        } else {
            finalBitmapSize = bitmapSize;
        }

        return finalBitmapSize;
    }

    /**
     * Defaults handed to the overlay at init: guidelines 0, a fixed aspect and 10:10, until
     * setAspectRatio replaces the ratio.
     */
    private int guidelines = 0;
    private boolean fixedAspectRatio = true;
    private float aspectRatioX = 10;
    private float aspectRatioY = 10;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.diy_crop_image, this, true);

        imageView = (ImageView) view.findViewById(R.id.CropImageView_image);

        cropOverlay = (CropOverlayView) view.findViewById(R.id.CropOverlayView);
        // The overlay is set up before any bitmap exists; setImageBitmap later notifies it of each
        // new image.
        cropOverlay.initialize(guidelines, fixedAspectRatio, aspectRatioX, aspectRatioY);
    }

    /** mirror */
    public void flipHorizontal() {
        Matrix matrix = new Matrix();
        // Scale -1 on x mirrors left to right. createBitmap returns a mirrored copy that replaces
        // bitmap, so a bitmap must already be set.
        matrix.setScale(-1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
        flipped = !flipped;
        // Applied after all earlier steps, matching the order in which the bitmap itself was
        // changed.
        transformMatrix.postScale(-1, 1);
    }

    /**
     * Sets the aspect ratio.
     *
     * @param aspectRatioX the width.
     * @param aspectRatioY the height.
     */
    public void setAspectRatio(float aspectRatioX, float aspectRatioY) {

        // Stored here as well, but the overlay's own copy is what shapes the crop window.
        this.aspectRatioX = aspectRatioX;
        cropOverlay.setAspectRatioX(this.aspectRatioX);

        this.aspectRatioY = aspectRatioY;
        cropOverlay.setAspectRatioY(this.aspectRatioY);
    }

    /** 旋转图片 */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        // A 90-degree turn of an 800x600 bitmap yields a new 600x800 bitmap, which replaces the
        // current one.
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
        degreesRotated += degrees;
        // Stays within 0 to 359 for positive steps; four 90-degree turns bring it back to 0.
        degreesRotated %= 360;
        transformMatrix.postRotate(degrees);
    }

    public boolean isFlipped() {
        return flipped;
    }

    public RectF getActualCropRect() {

        // The code treats this as the area, in view pixels, that the bitmap occupies inside
        // imageView.
        final Rect bitmapRect = CropRectCalculator.getImageRect(bitmap, imageView);

        // Bitmap pixels per screen pixel; a 1600-wide bitmap drawn 800 wide gives 2.
        final float widthScale = (float) bitmap.getWidth() / bitmapRect.width();
        final float heightScale = (float) bitmap.getHeight() / bitmapRect.height();

        // CropHandle values are enum constants, so their positions are shared by every crop view
        // in the process.
        final float actualX = (CropHandle.LEFT.getPosition() - bitmapRect.left) * widthScale;
        final float actualY = (CropHandle.TOP.getPosition() - bitmapRect.top) * heightScale;

        final float width = CropHandle.getCropWidth() * widthScale;
        final float height = CropHandle.getCropHeight() * heightScale;

        // Clamped to the bitmap. A window starting 5 screen pixels left of the image at scale 2
        // gives actualX -10, which clamps to 0, while the right edge stays at actualX + width.
        final float actualLeft = Math.max(0, actualX);
        final float actualTop = Math.max(0, actualY);
        final float actualRight = Math.min(bitmap.getWidth(), actualX + width);
        final float actualBottom = Math.min(bitmap.getHeight(), actualY + height);

        return new RectF(actualLeft, actualTop, actualRight, actualBottom);
    }

    /**
     * Gets the cropped image based on the current crop window.
     *
     * @return a new Bitmap representing the cropped image
     */
    public Bitmap getCroppedImage() {

        // Same mapping as getActualCropRect, but unclamped and cut to ints. The window must lie
        // inside the bitmap, or createBitmap rejects the bounds.
        final Rect bitmapRect = CropRectCalculator.getImageRect(bitmap, imageView);

        final float widthScale = (float) bitmap.getWidth() / bitmapRect.width();
        final float heightScale = (float) bitmap.getHeight() / bitmapRect.height();

        final float actualX = (CropHandle.LEFT.getPosition() - bitmapRect.left) * widthScale;
        final float actualY = (CropHandle.TOP.getPosition() - bitmapRect.top) * heightScale;

        final float width = CropHandle.getCropWidth() * widthScale;
        final float height = CropHandle.getCropHeight() * heightScale;

        return Bitmap.createBitmap(bitmap, (int) actualX, (int) actualY, (int) width, (int) height);
    }

    /** get currently degrees from original photo */
    public int getRotatedDegrees() {
        // Sum of rotateImage steps mod 360, relative to the bitmap first set on the view.
        return degreesRotated;
    }

    /** current crop matrix */
    public Matrix getvmMatrix() {
        return transformMatrix;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Once onMeasure has a size, the params are pinned to it; setLayoutParams requests another
        // layout pass.
        if (layoutWidth > 0 && layoutHeight > 0) {

            ViewGroup.LayoutParams origParams = this.getLayoutParams();
            origParams.width = layoutWidth;
            origParams.height = layoutHeight;
            this.setLayoutParams(origParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        if (bitmap != null) {

            // Children are measured with the given specs before this view's own size is replaced
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A height spec of 0 falls back to the bitmap height, so only the width can force
            // scaling.
            if (heightSize == 0) {
                heightSize = bitmap.getHeight();
            }

            // Scale the bitmap down to the available space, keeping its aspect ratio
            double widthRatio;
            double heightRatio;

            // Infinity marks a side that already fits, so it never wins the comparison below.
            if (widthSize < bitmap.getWidth()) {
                widthRatio = (double) widthSize / bitmap.getWidth();
            } else {
                widthRatio = Double.POSITIVE_INFINITY;
            }

            if (heightSize < bitmap.getHeight()) {
                heightRatio = (double) heightSize / bitmap.getHeight();
            } else {
                heightRatio = Double.POSITIVE_INFINITY;
            }

            int desiredWidth;
            int desiredHeight;

            // A 1600x1200 bitmap in 800x900 gives widthRatio 0.5 and heightRatio 0.75. Width wins,
            // so the size becomes 800x600.
            if (widthRatio == Double.POSITIVE_INFINITY && heightRatio == Double.POSITIVE_INFINITY) {
                desiredWidth = bitmap.getWidth();
                desiredHeight = bitmap.getHeight();
            } else if (widthRatio <= heightRatio) {
                desiredHeight = (int) (widthRatio * bitmap.getHeight());
                desiredWidth = widthSize;
            } else {
                desiredWidth = (int) (bitmap.getWidth() * heightRatio);
                desiredHeight = heightSize;
            }

            // The spec modes then choose between the fitted size and the spec size for each side.
            layoutWidth = measureDimension(widthMode, widthSize, desiredWidth);
            layoutHeight = measureDimension(heightMode, heightSize, desiredHeight);

            // The overlay is told where the bitmap lands within the chosen size.
            final Rect imageRect = CropRectCalculator.calculateRect(bitmap.getWidth(), bitmap.getHeight(), layoutWidth, layoutHeight);
            cropOverlay.setBitmapRect(imageRect);
            setMeasuredDimension(layoutWidth, layoutHeight);
        } else {
            // Without a bitmap the view takes the spec sizes as given.
            cropOverlay.setBitmapRect(EMPTY_RECT);
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {

            Bundle bundle = (Bundle) state;

            int _degrees = this.degreesRotated = bundle.getInt("DEGREES_ROTATED");
            this.degreesRotated = _degrees;
            // rotateImage adds its argument to degreesRotated, doubling it, so the line below sets
            // the count back to the saved value.
            if (bitmap != null) {
                rotateImage(degreesRotated);
            }
            // An image that is still loading comes in unrotated.
            this.degreesRotated = bitmap != null ? _degrees : 0;

            // onSaveInstanceState nests the parent's state under "instanceState", and it is
            // unwrapped here.
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state with the rotation. The flip flag, matrix and bitmap are not
        // saved.
        Bundle bundle = new Bundle();

        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("DEGREES_ROTATED", degreesRotated);

        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Updates the overlay's image area whenever the view size changes, or clears it when there
        // is no bitmap.
        if (bitmap != null) {
            final Rect imageRect = CropRectCalculator.getImageRect(bitmap, this);
            cropOverlay.setBitmapRect(imageRect);
        } else {
            cropOverlay.setBitmapRect(EMPTY_RECT);
        }
    }

    /**
     * Sets whether the aspect ratio is fixed or not; true by default.
     *
     * @param fixedAspectRatio true to set the aspect ratio to be fixed, false to allow it to be
     *                         changed by dragging the center of the grid
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        cropOverlay.setFixedAspectRatio(fixedAspectRatio);
    }

    /**
     * Sets a Bitmap as the content of the CropImageView.
     *
     * @param bitmap the Bitmap to set
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Rotation, flip and matrix are left as they are. flipHorizontal and rotateImage also come
        // through here, so the overlay is notified after every transform.
        this.bitmap = bitmap;
        imageView.setImageBitmap(this.bitmap);
        if (cropOverlay != null) {
            cropOverlay.onImageChanged();
        }
    }

    /**
     * Sets a drawable as the content of the CropImageView.
     *
     * @param resId the drawable resource ID
     */
    public void setImageResource(int resId) {
        // Resource id 0 is ignored, leaving the current bitmap in place.
        if (resId != 0) {
            setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
        }
    }

    /**
     * Sets the guidelines for the CropOverlayView to be either on, off, or to show when resizing the
     * application.
     *
     * @param guidelines Integer that signals whether the guidelines should be on, off, or only show
     *                   when resizing.
     */
    public void setGuidelines(int guidelines) {
        cropOverlay.setGuidelines(guidelines);
    }
}
