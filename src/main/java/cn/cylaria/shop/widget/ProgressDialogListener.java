/*
 * Receives a clicked view from ProgressDialog2's click handler.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface ProgressDialogListener {

    void onClicked(View v);
}
