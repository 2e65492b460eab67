/*
 * Shows the device's images grouped into albums, then the images of a chosen album as a grid. A
 * cursor loader queries external media images newest first, and onLoadFinished groups the rows by
 * bucket name into albums and hands them to the list. Clicking an album switches viewState from 2
 * to 3 and fills the grid's ThumbnailAdapter; a back press reverses this. Selection state is
 * shared with the host activity through its SelectionManager, and thumbnail preview clicks open
 * the activity's preview.
 */
package com.lorsatro.diy.gallery;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.cylaria.app.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends android.support.v4.app.Fragment implements
		LoaderManager.LoaderCallbacks<Cursor>, GalleryPageCallback {

	/**
	 * Column order matters: onLoadFinished reads id, data path and bucket name by index 0, 1 and
	 * 2.
	 */
	private static final String[] PROJECTION = new String[] { 
		MediaStore.Images.ImageColumns._ID,
			MediaStore.Images.ImageColumns.DATA,
			MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
	GridView gridView;
	ListView listView;
	List<Album> albums;
	ThumbnailAdapter thumbAdapter;
	GalleryActivity activity;
	SelectionManager selection;
	// 2 while the album list is shown, 3 while the images of an album are shown
	int viewState = 2;

	
	private AlbumAdapter albumAdapter;
	private AdapterView.OnItemClickListener albumClickListener = new AlbumItemClickListener(
			this);
	private AdapterView.OnItemClickListener imageClickListener = new ImageItemClickListener(
			this);
	private View.OnClickListener thumbClickListener = new ThumbClickListener(this);

	/**
	 * Sorting by date taken descending makes the first image seen for each bucket its newest, and
	 * that image becomes the album cover.
	 */
	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		return new android.support.v4.content.CursorLoader(
				getActivity(), baseUri, PROJECTION,
				null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View albumTab = inflater.inflate(R.layout.tab_album, null);
		gridView = (GridView) albumTab.findViewById(R.id.gallery_grid);
		listView = (ListView) albumTab.findViewById(R.id.album_list);
		listView.setOnItemClickListener(albumClickListener);
		gridView.setOnItemClickListener(imageClickListener);
		// Uses loader id 1. initLoader reuses an existing loader with that id instead of starting
		// a new query.
		getLoaderManager().initLoader(1, null, this);
		return albumTab;
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {
		// A null or closed cursor skips grouping, but the adapter is still bound to the current
		// list.
		if (data != null && !data.isClosed()) {
			while (data.moveToNext()) {
				long id = data.getLong(0);
				String path = data.getString(1);
				String name = data.getString(2);
				ImageItem item = ImageItem.create(path, id);
				boolean exist = false;
				// Linear search by bucket name: each row scans the albums found so far, and two
				// buckets with the same display name merge into one album.
				for (Album album : albums) {
					if (album.getName().equals(name)) {
						album.addImage(item);
						exist = true;
						break;
					}
				}
				if (!exist) {
					Album album = new Album(name);
					album.addImage(item);
					album.setCoverPath(item.getThumbUri());
					albums.add(album);
				}
			}
			data.close();
		}
		// The adapter holds the same list object as albums, so AlbumItemClickListener's position
		// maps straight to an album.
		albumAdapter.setAlbums(albums);
		listView.setAdapter(albumAdapter);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setAdapter(thumbAdapter);
	}

	/**
	 * Runs before onCreateView, so the adapters and list exist when the view is built. The host
	 * must be a GalleryActivity implementing SelectionHost, or the casts throw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (GalleryActivity) getActivity();
		selection = ((SelectionHost) getActivity()).getSelectionManager();
		albums = new ArrayList<Album>();
		albumAdapter = new AlbumAdapter(activity);
		thumbAdapter = new ThumbnailAdapter(activity);
		thumbAdapter.setPreviewListener(thumbClickListener);
	}

	/**
	 * Returns true when it consumed the press by going back from an album's grid to the album
	 * list. In list state it returns false, which lets the activity finish.
	 */
	@Override
	public boolean handleBackPress() {
		boolean result = true;
		if (viewState == 3) {
			viewState = 2;
			gridView.setVisibility(View.INVISIBLE);
			listView.setVisibility(View.VISIBLE);
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void onDataReady() {
	}

	/**
	 * Called by the activity when the preview closes; invalidateViews rebuilds the visible cells
	 * from the adapter.
	 */
	@Override
	public void refreshGrid() {
		gridView.invalidateViews();
	}
}
