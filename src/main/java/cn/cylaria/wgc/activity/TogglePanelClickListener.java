/*
 * Shows the share bar of the benefits screen when it is gone and hides it otherwise, but only once
 * the loaded benefits data has a share URL.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class TogglePanelClickListener implements View.OnClickListener {

    
    final TidalBenefitsActivity activity;
    
    TogglePanelClickListener(final TidalBenefitsActivity act) {
        activity = act;
        
    }
    
    
    @Override
    public void onClick(View v) {
        if (activity.benefitsData != null && activity.benefitsData.getShareUrl() != null) {
            // Any state other than GONE, including INVISIBLE, counts as shown and leads to
            // hidePanel.
            if (activity.shareBar.getVisibility() == View.GONE) PanelAnimations.showPanel(activity.shareBar, 300);
            else PanelAnimations.hidePanel(activity.shareBar, 300);
        }
    }
}
