package com.lorsatro.diy.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorsatro.diy.R;
import com.lorsatro.diy.common.util.ScreenUtils;

/**
 * A square grid cell: the thumbnail, a check mark shown while the cell is checked, and a preview
 * button in the top-right corner. The preview button is a direct child, so its parent is the cell.
 */
public class GalleryItemView extends FrameLayout implements Checkable {
	private ImageView image;
	private ImageView checkIcon;
	private ImageView previewButton;
	private boolean checked;

	public GalleryItemView(Context context) {
		super(context);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		int size = ScreenUtils.dpToPx(24);
		checkIcon = new ImageView(context);
		checkIcon.setImageResource(R.drawable.check_mark);
		checkIcon.setVisibility(View.GONE);
		addView(checkIcon, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT));

		previewButton = new ImageView(context);
		previewButton.setImageResource(android.R.drawable.ic_menu_zoom);
		addView(previewButton, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
	}

	public ImageView getImageView() {
		return image;
	}

	public void setPreviewListener(OnClickListener listener) {
		previewButton.setOnClickListener(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The grid sets the column width; the height follows it.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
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
