/*
 * Hosts an image picker. readIntent configures orientation, title, selection mode and count limits
 * from the intent extras, then onCreate builds the layout and adds one tab that shows
 * AlbumFragment. In mode 0x0002 several images can be chosen: a shared SelectionManager tracks
 * them, a horizontal strip mirrors them, and the done button returns them as a path list. In other
 * modes, picking one image returns it at once through finishWithResult. A preview fragment can be
 * laid over the grid, and back presses unwind the preview first, then the album grid, then the
 * activity; message 2 on the handler signals the album page through onDataReady.
 */
package com.lorsatro.diy.gallery;

import android.animation.LayoutTransition;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cylaria.app.AppFlags;
import cn.cylaria.app.R;
import cn.cylaria.app.WgcApp;
import cn.cylaria.dg.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lorsatro.diy.data.PrefsStore;
import com.lorsatro.diy.ui.DrawableUtils;
import com.lorsatro.diy.ui.hlistview.HListView;
import com.lorsatro.diy.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener,
		PlatformActionListener, SelectionHost {
	private View fragmentContainer;
	private GalleryTabBar tabBar;
	private HListView thumbList;
	@SuppressWarnings("unused")
	private TextView thumbEmptyText;
	private String title;
	private View doneButton;
	private SelectionManager selectionManager;
	/**
	 * Created once and re-added each time the preview opens. It lives in the framework fragment
	 * manager, while the album page uses the support manager.
	 */
	private PreviewFragment previewFragment;
	private Handler handler = new ActivityHandler(this);
	/**
	 * Only set in mode 0x0002. ActivitySelectionListener uses it and is registered only in that
	 * mode.
	 */
	SelectedPhotoAdapter thumbAdapter;

	/**
	 * Tracks whether the preview is up, so a back press closes it first.
	 */
	private boolean previewShowing;

	/**
	 * Must run before setContentView, because requestWindowFeature has to be called before content
	 * is added. Defaults are landscape, mode 0x0002, no upper limit and a minimum of 0.
	 */
	private void readIntent(Intent intent) {
		int screenOrientation = intent.getIntExtra("screen_orientation",
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setRequestedOrientation(screenOrientation);
		if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (intent.hasExtra("right_navi_title")) {
			title = intent.getStringExtra("right_navi_title");
		} else {
			title = getString(R.string.done);
		}
		selectionManager = new SelectionManager(this);
		int mode = intent.getIntExtra("choice_mode", 0x0002);
		selectionManager.setMode(mode);
		// The listener is registered only in mode 0x0002. This keeps updateDoneButton and
		// thumbAdapter, which exist only in that mode, from being reached otherwise.
		if (mode == 0x0002) {
			selectionManager.setListener(new ActivitySelectionListener(this));
		}
		int max = intent.getIntExtra("choice_max", Integer.MAX_VALUE);
		int min = intent.getIntExtra("choice_min", 0);
		// Argument order is max first, then min.
		selectionManager.setRange(max, min);
	}

	private void checkImageSize(String data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(data.replaceFirst("file://", ""), options);
		if (options.outWidth < AppFlags.MIN_IMAGE_WIDTH) {
			ToastUtil.showToast(this, R.string.too_small);
		}
	}

	/**
	 * Blue once the count reaches the minimum, e.g. min 2 with 2 selected; gray below it. Needs
	 * doneButton, which is inflated only in mode 0x0002.
	 */
	final void updateDoneButton() {
		if (selectionManager.getSelectedCount() >= selectionManager.getMinCount()) {
			doneButton.setBackgroundResource(R.color.btn_blue);
		} else {
			doneButton.setBackgroundResource(R.color.btn_gray);
		}
	}

	/**
	 * Stores the list and start index in SelectionManager before adding the fragment, because
	 * PreviewFragment reads both when its view is created. The isAdded check keeps a second call
	 * from adding it twice.
	 */
	public void showPreview(List<ImageItem> items, int index) {
		fragmentContainer.setVisibility(View.VISIBLE);
		selectionManager.setImages(items, index);
		if (previewFragment == null) {
			previewFragment = (PreviewFragment) Fragment.instantiate(this,
					PreviewFragment.class.getName());
		}
		if (!previewFragment.isAdded()) {
			getFragmentManager().beginTransaction()
					.add(R.id.fragment_container, previewFragment).commit();
		}
		previewShowing = true;
	}

	/**
	 * An unsupported format shows a toast and keeps the picker open. Otherwise the path goes back
	 * as the result's data URI.
	 */
	public void finishWithResult(String path) {
		if (!FileUtil.isImageFile(path)) {
			ToastUtil.showToast(this, R.string.unsupport_format);
		} else {
			checkImageSize(path);
			Intent data = new Intent();
			data.setData(Uri.parse(path));
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Removes the preview and asks the album page to refresh its grid, since selections may have
	 * changed in the preview.
	 */
	public void hidePreview() {
		fragmentContainer.setVisibility(View.GONE);
		if (previewFragment != null) {
			getFragmentManager().beginTransaction().remove(previewFragment)
					.commit();
		}
		previewShowing = false;
		android.support.v4.app.Fragment albumFragment = getSupportFragmentManager().findFragmentById(
				R.id.album_fragment_container);
		if (albumFragment instanceof GalleryPageCallback) {
			((GalleryPageCallback) albumFragment).refreshGrid();
		}
	}

	@Override
	public SelectionManager getSelectionManager() {
		return selectionManager;
	}

	/**
	 * Only result code OK with request code 1 triggers a reload, posted as message 2 to the
	 * handler.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 1:
				// reload the album page
				handler.sendEmptyMessage(2);
				break;
			}
		}
	}

	/**
	 * Order: close the preview, else let the album page step back from a grid, else finish.
	 */
	@Override
	public void onBackPressed() {
		if (previewShowing) {
			hidePreview();
		} else {
			android.support.v4.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.album_fragment_container);
			if (!(fragment instanceof GalleryPageCallback && ((GalleryPageCallback) fragment)
					.handleBackPress())) {
				finish();
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.right_navi:
			// getSelectedPaths returns null when nothing is selected, so with no selection the
			// button does nothing even when the minimum is 0. Below the minimum it also does
			// nothing; otherwise the paths go back under "result_uris".
			ArrayList<String> result = selectionManager.getSelectedPaths();
			int minCount = selectionManager.getMinCount();
			if (result == null || result.size() < minCount) {
				if (result != null) {
					result.size();
				}
			} else {
				Intent data = new Intent();
				data.putStringArrayListExtra("result_uris", result);
				setResult(RESULT_OK, data);
				finish();
			}
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// On a valid login, the platform's token is stored through PrefsStore and the album page
		// is signalled with message 2.
		if (platform.isValid()) {
			PrefsStore.saveFacebookToken(platform.getDb().getToken());
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WgcApp.getInstance().trackPage(getClass().getSimpleName());
		// readIntent has to come before setContentView; see readIntent.
		readIntent(getIntent());
		setContentView(R.layout.activity_photo_gallery);
		View backButton = findViewById(R.id.back);
		fragmentContainer = findViewById(R.id.fragment_container);
		backButton.setOnClickListener(this);
		TextView done = (TextView) findViewById(R.id.right_navi);
		// Single mode hides the done text, because a tap on an image finishes at once.
		if (selectionManager.isMultiMode()) {
			done.setOnClickListener(this);
			done.setText(title);
		} else {
			done.setVisibility(View.GONE);
		}
		tabBar = (GalleryTabBar) findViewById(R.id.gallery_tab_bar);
		// The done button stub, the selected strip and its adapter are inflated only in multi
		// mode.
		if (selectionManager.isMultiMode()) {
			doneButton = ((ViewStub) findViewById(R.id.done_button_stub))
					.inflate();
			thumbList = (HListView) findViewById(R.id.thumb_photo_gallery_grid);
			thumbList.setSelector(new ColorDrawable(Color.TRANSPARENT));
			thumbEmptyText = (TextView) findViewById(R.id.thumb_photo_gallery_empty);
			thumbList.setLayoutTransition(new LayoutTransition());
			thumbAdapter = new SelectedPhotoAdapter(this);
			thumbList.setAdapter(thumbAdapter);
		}
		Drawable albumTabIcon = DrawableUtils.createSelector(this,
				R.drawable.tab_album_p, R.drawable.tab_album_n);
		// Passing true selects the tab and shows AlbumFragment right away through TabItem.show.
		tabBar.addTab(albumTabIcon, R.drawable.btn_tab_c_selector, new TabItem(
				this, AlbumFragment.class), true);
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
	}

}
