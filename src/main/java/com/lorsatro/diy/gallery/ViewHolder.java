/*
 * Caches one album row's image and text views; AlbumAdapter stores it as the row's tag.
 */
package com.lorsatro.diy.gallery;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView thumb;
	TextView label;
}
