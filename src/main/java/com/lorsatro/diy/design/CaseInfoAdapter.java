/*
 * Builds one ImageView row per info image URL. Each row is as wide as the screen and keeps the
 * asset's aspect ratio, then Universal Image Loader loads the URL into it.
 */
package com.lorsatro.diy.design;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorsatro.diy.components.adapter.BaseListAdapter;
import com.lorsatro.diy.util.DisplayUtil;
import com.lorsatro.diy.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;

class CaseInfoAdapter extends BaseListAdapter<String>
{
	final CaseInfoActivity activity;

	public CaseInfoAdapter(CaseInfoActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as is; a new one is created with the activity as its context.
		ImageView imageView = (ImageView) (convertView != null ? convertView
				: new ImageView(activity));

		int w = 0;
		int h = 0;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		InputStream is = null;
		try
		{
			is = activity.getAssets().open(
					getItem(position).substring("assets://".length()));
			BitmapFactory.decodeStream(is, null, options);
			w = options.outWidth;
			h = options.outHeight;
			// Height scales with width: a 400x800 asset on a 1080-pixel-wide screen gives
			// round(800 * 1080 / 400) = 2160.
			imageView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil
					.getScreenWidth(), Math.round((float) h * DisplayUtil
					.getScreenWidth() / w)));
			ImageLoader.getInstance().displayImage(getItem(position), imageView,
					activity.imageOptions);
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			StreamUtil.closeInputQuietly(is);
		}
		return imageView;

	}
}
