/*
 * Moves to the previous special when forwardId is set. It re-shows the next button, makes
 * forwardId the current specialId and requests that page. Without that id it shows a toast and
 * hides the previous button.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class SpecialContentPrevClickListener implements android.view.View.OnClickListener
{
    final SpecialContentActivity activity;

    SpecialContentPrevClickListener(SpecialContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.forwardId != null)
        {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.specialId = activity.forwardId;
            activity.requestSpecialPage(activity.forwardId);
        }
        else
        {
            ToastUtil.showToast(activity, activity.getString(R.string.toast_error_no_forward_special));
            activity.forwardButton.setVisibility(View.INVISIBLE);
        }
    }
}
