/*
 * Receives the tapped view so callers can tell which button fired.
 */
package cn.cylaria.shop.widget;

import android.view.View;

public interface OnButtonClickListener
{
    public void onButtonClick(View view);
}
