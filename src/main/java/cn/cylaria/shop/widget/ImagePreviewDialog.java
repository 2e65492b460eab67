/*
 * The constructor inflates the layout and makes a tap on the image dismiss the dialog. setImage
 * takes either a bitmap, shown directly, or a URL loaded by ImageLoader's shared instance.
 * setBitmap and setImageUrl only forward to those two.
 */
package cn.cylaria.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cylaria.app.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one picture, a bitmap or one loaded from a URL; a tap on it closes the dialog.
 */
public class ImagePreviewDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	ImageView imageView;

	public ImagePreviewDialog(Context context) {
		super(context, R.style.ActionDialog);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_image_preview, null);
		imageView = (ImageView) contentView.findViewById(R.id.image_preview);
		imageView.setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	public void setImage(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public void setImage(String url) {
		// The shared loader fetches the image in the background, so the picture may appear after
		// the dialog is shown.
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	public void setBitmap(Bitmap bitmap) {
		setImage(bitmap);
	}

	public void setImageUrl(String url) {
		setImage(url);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
