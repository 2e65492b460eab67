/*
 * Receives the view tapped in ActionDialog2, whose id identifies the option.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface ActionListener {
	void onViewClick(View v);
}
