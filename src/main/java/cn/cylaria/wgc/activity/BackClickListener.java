/*
 * Click listener that sends a view click through the activity's onBackPressed, so the view acts
 * like the back key.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GoodsDetailWebActivity activity;
    BackClickListener(GoodsDetailWebActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
