package com.lorsatro.diy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {

	/**
	 * A drawable showing selectedRes while its view is selected or pressed, and normalRes
	 * otherwise.
	 */
	public static Drawable createSelector(Context context, int selectedRes, int normalRes) {
		Drawable selected = context.getResources().getDrawable(selectedRes);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_selected }, selected);
		drawable.addState(new int[] { android.R.attr.state_pressed }, selected);
		drawable.addState(new int[0], context.getResources().getDrawable(normalRes));
		return drawable;
	}
}
