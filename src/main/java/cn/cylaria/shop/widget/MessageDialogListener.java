/*
 * Receives the clicked view from MessageDialog2's action text.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface MessageDialogListener {

    void onClicked(View v);
}
