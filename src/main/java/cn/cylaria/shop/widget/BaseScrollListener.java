package cn.cylaria.shop.widget;

import android.view.View;

/**
 * Told which view of a flow is selected.
 */
public interface BaseScrollListener {
	void onFlowSelected(View view, int position);
}
