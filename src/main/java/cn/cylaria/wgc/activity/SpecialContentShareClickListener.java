/*
 * On tap, requests the page for the current specialId again. Nothing happens while specialId is
 * null.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SpecialContentShareClickListener implements android.view.View.OnClickListener
{
    final SpecialContentActivity activity;

    SpecialContentShareClickListener(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.specialId != null)
        {
            activity.requestSpecialPage(activity.specialId);
        }
    }
}
