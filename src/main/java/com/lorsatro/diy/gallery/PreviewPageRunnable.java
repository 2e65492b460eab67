/*
 * Moves the preview pager to the position captured when the runnable was posted, with a smooth
 * scroll.
 */
package com.lorsatro.diy.gallery;

class PreviewPageRunnable implements Runnable {
	private final int position;
	final PreviewFragment fragment;

	PreviewPageRunnable(PreviewFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void run() {
		fragment.viewPager.setCurrentItem(position, true);
	}
	
}
