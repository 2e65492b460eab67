/*
 * Receives InputDialog's button clicks, with the clicked view, and checkbox state changes.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface InputDialogListener {

    void onButtonClick(View v);
    
    void onCheckChanged(boolean b);
}
