/*
 * Moves the benefits screen to the previous, next or current special. Every tap first clears the
 * lead section, header image and list and resets paging. It then loads data for the chosen special
 * id or, at either end, shows a toast and hides that end's button.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.R;
import cn.cylaria.dg.util.ToastUtil;

class TabClickListener implements View.OnClickListener {

    
    final TidalBenefitsActivity activity;
    
    TabClickListener(final TidalBenefitsActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.leadLayout.setVisibility(View.GONE);
        activity.imageLoader.displayImage("", activity.headerImage, activity.imageOptions);
        activity.adapter.clearList();
        activity.imageLoader.displayImage("", activity.headerImage, activity.imageOptions);
        activity.adapter.notifyDataSetChanged();
        // Paging restarts at offset 0, so the next loadData fetches the first page of whichever
        // special is chosen.
        activity.hasMore = true;
        activity.offset = 0;
        switch (v.getId()) {
        case R.id.Forward:
            // A null forwardId means there is no previous special. The already-cleared list stays
            // empty and the Forward button is hidden.
            if (activity.forwardId != null) {
                activity.specialId = activity.forwardId;
                activity.loadData();
            }
            else {
                ToastUtil.showToast(activity, activity.getString(R.string.first));
                activity.forwardButton.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.Next:
            if (activity.nextId != null) {
                activity.specialId = activity.nextId;
                activity.loadData();
            }
            else {
                ToastUtil.showToast(activity, activity.getString(R.string.last));
                activity.nextButton.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.Center:
            // Center reloads the current special. With no specialId the list simply stays cleared.
            if (activity.specialId != null) {
                activity.loadData();
            }
            break;
        }
    }
}
