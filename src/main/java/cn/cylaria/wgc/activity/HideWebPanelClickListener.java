/*
 * Hides the share container of the Tidalfound screen through PanelAnimations.hidePanel with a
 * duration argument of 300 when the attached view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class HideWebPanelClickListener implements View.OnClickListener {
    
    
    final TidalfoundActivity activity;
    
    HideWebPanelClickListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        PanelAnimations.hidePanel(activity.shareContainer, 300);
    }
}
