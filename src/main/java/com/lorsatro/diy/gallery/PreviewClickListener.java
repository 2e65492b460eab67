/*
 * Handles the preview's close button and check box; any other id is treated as the check box.
 */
package com.lorsatro.diy.gallery;

import android.view.View;
import android.widget.Toast;

import cn.cylaria.app.R;

class PreviewClickListener implements View.OnClickListener {

	final PreviewFragment fragment;

	PreviewClickListener(PreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.preview_close) {
			fragment.activity.hidePreview();
		} else {
			// Toggles the selection of the image on the current page. A failed select shows the
			// max-count message, and afterwards the count label is refreshed, e.g. "3/9".
			if (fragment.selection.isMultiMode()) {
				if (fragment.checkBox.isSelected()) {
					fragment.selection.deselect(fragment.images.get(fragment.index));
					fragment.checkBox.setSelected(false);
				} else {
					if (fragment.selection.select(fragment.images.get(fragment.index))) {
						fragment.checkBox.setSelected(true);
					} else {
						Toast.makeText(fragment.activity,
								fragment.getString(R.string.max_select_image), Toast.LENGTH_SHORT)
								.show();
					}
				}
				fragment.titleText.setText(fragment.selection.getSelectedLabel());
			} else {
				// In single mode the check box picks the current image and closes the picker.
				fragment.activity.finishWithResult(fragment.images.get(fragment.index).getPath());
			}
		}
	}
}
