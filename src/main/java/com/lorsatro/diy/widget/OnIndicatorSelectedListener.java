/*
 * Receives the zero-based index of a TopIndicator tab that was tapped.
 */
package com.lorsatro.diy.widget;

public interface OnIndicatorSelectedListener{
	public void onIndicatorSelected(int position);
}
