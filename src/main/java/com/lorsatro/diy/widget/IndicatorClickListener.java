/*
 * Click handler bound to one tab of a TopIndicator; it reports its fixed zero-based position to
 * the indicator's listener, if one is set.
 */
package com.lorsatro.diy.widget;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener{
	final TopIndicator indicator;
	private final int position;
	
	IndicatorClickListener(TopIndicator indicator , int position) {
		this.indicator = indicator;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if(indicator.listener != null){
			indicator.listener.onIndicatorSelected(this.position);
		}
	}
	
}
