/*
 * Feeds the album list view: each row shows an album's name with its count in parentheses, and its
 * cover loaded through ImageLoader. Rows reuse their views through a ViewHolder stored as the view
 * tag; getView creates the holder once and bindView reads it.
 */
package com.lorsatro.diy.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;

import com.lorsatro.diy.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	private Context context;
	private List<Album> albums;

	public AlbumAdapter(Context context) {
		this.context = context;
		albums = new ArrayList<Album>();
	}

	private void bindView(View convertView, int position) {
		ViewHolder holder = (ViewHolder) convertView.getTag();
		Album album = albums.get(position);
		// Text is built as name + "(" + count + ")", e.g. "Camera(12)".
		holder.label.setText(new StringBuilder().append(album.getName())
				.append("(").append(album.getDisplayCount()).append(")")
				.toString());
		ImageLoader.getInstance().displayImage(album.getCoverPath(),
				holder.thumb);
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * after the next notify.
	 */
	public void setAlbums(List<Album> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only fresh views get a holder; recycled views already carry one in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_album, null);
			ViewHolder holder = new ViewHolder();
			holder.thumb = (ImageView) convertView
					.findViewById(R.id.listitem_album_image);
			holder.label = (TextView) convertView
					.findViewById(R.id.listitem_album_text);
			convertView.setTag(holder);
		}
		bindView(convertView, position);
		return convertView;
	}
}
