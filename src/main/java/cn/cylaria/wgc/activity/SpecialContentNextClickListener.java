/*
 * Moves to the next special when nextId is set. It re-shows the previous button, makes nextId the
 * current specialId and requests that page. Without a next id it shows a toast and hides the next
 * button.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class SpecialContentNextClickListener implements android.view.View.OnClickListener
{
    final SpecialContentActivity activity;

    SpecialContentNextClickListener(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.nextId != null)
        {
            activity.forwardButton.setVisibility(View.VISIBLE);
            activity.specialId = activity.nextId;
            activity.requestSpecialPage(activity.nextId);
        }
        else
        {
            ToastUtil.showToast(activity, activity.getString(R.string.toast_error_no_next_special));
            activity.nextButton.setVisibility(View.INVISIBLE);
        }
    }
}
