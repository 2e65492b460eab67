/*
 * Hides the share bar of the benefits screen through PanelAnimations.hidePanel with a duration
 * argument of 300 when the attached view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class HideAdPanelClickListener implements View.OnClickListener {
    
    
    final TidalBenefitsActivity activity;
    
    HideAdPanelClickListener(final TidalBenefitsActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        PanelAnimations.hidePanel(activity.shareBar, 300);
    }
}
