/*
 * Calls PanelAnimations.hidePanel on the benefits screen's share bar, with 300 as the duration
 * argument, whenever the attached view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class HideBottomPanelClickListener implements View.OnClickListener {
    
    
    final TidalBenefitsActivity activity;
    
    HideBottomPanelClickListener(final TidalBenefitsActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        PanelAnimations.hidePanel(activity.shareBar, 300);
    }
}
