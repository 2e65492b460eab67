/*
 * Base touch listener whose onTouch always returns false, so it never consumes an event.
 */
package cn.cylaria.dg.touch;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchListenerBase implements View.OnTouchListener {	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
