/*
 * On each tap of the attached view, calls PanelAnimations.hidePanel on the Tidalfound screen's
 * share container with 300 as the duration argument.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.dg.util.PanelAnimations;

class HideWebPanelOnClickListener implements View.OnClickListener {

    
    final TidalfoundActivity activity;
    
    HideWebPanelOnClickListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        PanelAnimations.hidePanel(activity.shareContainer, 300);
        
    }

}
