/*
 * Switches the Tidalfound screen to the previous, next or current item by id. Forward and Next set
 * specialId, clear the title, re-show the opposite button and request that item's detail; at
 * either end they show a toast and hide their own button. Center clears the content and requests
 * the current item again.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class TabSwitchListener implements View.OnClickListener {
    
    
    final TidalfoundActivity activity;
    
    TabSwitchListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.Forward:
            if (activity.forwardId != null) {
                // Stepping back means a later item exists, so Next is made visible again; the Next
                // branch does the same for Forward.
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.specialId = activity.forwardId;
                // Only title is cleared before requestDetail here, whereas Center also calls
                // clearContent.
                activity.title = null;
                activity.requestDetail(activity.forwardId);
            }
            else {
                ToastUtil.showToast(activity, activity.getString(R.string.first));
                activity.forwardButton.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.Next:
            if (activity.nextId != null) {
                activity.forwardButton.setVisibility(View.VISIBLE);
                activity.specialId = activity.nextId;
                activity.title = null;
                activity.requestDetail(activity.nextId);
            }
            else {
                ToastUtil.showToast(activity, activity.getString(R.string.last));
                activity.nextButton.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.Center:
            if (activity.specialId != null) {
                activity.clearContent();
                activity.requestDetail(activity.specialId);
            }
            break;
        }
    }
}
