/*
 * Holds a RecommendActivity and implements EmptyMarker, adding no methods of its own.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.shop.widget.EmptyMarker;

class RecommendListener implements EmptyMarker {
	final RecommendActivity activity;

	RecommendListener(RecommendActivity activity) {
		this.activity = activity;
	}
}
