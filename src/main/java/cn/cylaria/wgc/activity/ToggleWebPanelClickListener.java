/*
 * Shows the Tidalfound share container when it is gone and hides it otherwise, but only after the
 * loaded data carries a web URL.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class ToggleWebPanelClickListener implements View.OnClickListener {
    
    
    final TidalfoundActivity activity;
    
    ToggleWebPanelClickListener(final TidalfoundActivity act) {
        activity = act;
    }

    
    @Override
    public void onClick(View v) {
        if (activity.data != null 
                && activity.data.getWebUrl() != null) {
            // Only GONE triggers showPanel; VISIBLE and INVISIBLE both lead to hidePanel with the
            // duration argument 300.
            if (activity.shareContainer.getVisibility() == View.GONE) PanelAnimations.showPanel(activity.shareContainer, 300);
            else PanelAnimations.hidePanel(activity.shareContainer, 300);
        }
    }
}
