/*
 * On each page selection, moves GelleryPicView's focused dot to the picture shown and reports the
 * raw position to its page listener. At one position it also stops auto-scroll and reloads the
 * pictures from picsCopy.
 */
package cn.cylaria.shop.widget;

import android.support.v4.view.ViewPager;

import cn.cylaria.app.R;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
  final GelleryPicView gallery;

  GalleryPageChangeListener(GelleryPicView gallery) {
    this.gallery = gallery;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < this.gallery.picCount; i++) {
      this.gallery.dots[i].setBackgroundResource(R.drawable.dot_normal);
    }
    // Reduces the pager position to a picture index, e.g. position 7 with picCount 3 gives dot 1.
    int index = position >= this.gallery.picCount ? position % this.gallery.picCount : position;
    this.gallery.dots[index].setBackgroundResource(R.drawable.dot_focused);
    if (this.gallery.pageClickListener != null)
      this.gallery.pageClickListener.onPageChanged(position);
    // The trigger position is the picture count capped at 5, e.g. 3 for three pictures.
    if (position == (this.gallery.pics.size() > 5 ? 5 : this.gallery.pics.size())) {
      this.gallery.stopAutoScroll();
      this.gallery.setFocusPic(this.gallery.picsCopy);
    }
  }
}
