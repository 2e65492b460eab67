/*
 * Receives the clicked view from UpdateDialog's buttons or root view.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface UpdateDialogListener {

    void onClicked(View v);
}
