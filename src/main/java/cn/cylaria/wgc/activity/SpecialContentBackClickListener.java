/*
 * Closes the special content screen when the back control is tapped, with no other change of
 * state.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class SpecialContentBackClickListener implements android.view.View.OnClickListener
{
    final SpecialContentActivity activity;

    SpecialContentBackClickListener(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
