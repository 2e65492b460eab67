/*
 * Shows a bitmap stretched into a 32dp square centered in the frame, with a 20dp check mark
 * overlaid at the bottom-right, and implements Checkable so that the checked flag and the mark's
 * visibility change together. The flag starts false with the mark GONE, and setChecked is the
 * single place that changes either, so toggle and outside callers keep the two in step.
 */
package com.lorsatro.diy.phone;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorsatro.diy.R;
import com.lorsatro.diy.common.util.ScreenUtils;

public class CheckableImageFrame extends FrameLayout implements Checkable {
	private ImageView image;
	private ImageView checkIcon;

	private boolean checked;

	public CheckableImageFrame(Context context) {
		this(context, null);
	}

	public CheckableImageFrame(Context context, AttributeSet attrs) {
		super(context, attrs);

		image = new ImageView(context);
		// FIT_XY stretches any bitmap to fill the square, so a non-square image is distorted
		// rather than cropped.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		int width = ScreenUtils.dpToPx(32);
		LayoutParams lp = new LayoutParams(width, width);
		lp.gravity = Gravity.CENTER;
		addView(image, lp);

        checkIcon = new ImageView(context);
        checkIcon.setImageResource(R.drawable.check_mark);
        checkIcon.setVisibility(View.GONE);
        width = ScreenUtils.dpToPx(20);
        lp = new LayoutParams(width, width);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.rightMargin = ScreenUtils.dpToPx(8);
        lp.bottomMargin = ScreenUtils.dpToPx(2);
        addView(checkIcon, lp);
	}

	public void setImage(Bitmap bmp) {
		image.setImageBitmap(bmp);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean check) {
		checked = check;
        checkIcon.setVisibility(check ? View.VISIBLE : View.GONE);
    }

	@Override
	public void toggle() {
		setChecked(!checked);
	}

}
