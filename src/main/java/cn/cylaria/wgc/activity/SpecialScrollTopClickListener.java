/*
 * Jumps the special list to its first item. SpecialScrollListener then hides the button, because
 * the first visible item is 0.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SpecialScrollTopClickListener implements android.view.View.OnClickListener
{
    final SpecialActivity activity;

    SpecialScrollTopClickListener(SpecialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.specialList.setSelection(0);
    }
}
