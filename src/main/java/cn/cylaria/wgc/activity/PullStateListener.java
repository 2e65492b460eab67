/*
 * Sets refreshEnabled on the benefits screen to true whenever the pull-to-refresh library calls a.
 */
package cn.cylaria.wgc.activity;

import android.widget.ScrollView;

class PullStateListener implements com.handmark.pulltorefresh.library.j<ScrollView> {

    
    final TidalBenefitsActivity activity;
    
    PullStateListener(final TidalBenefitsActivity act) {
        activity = act;
    }
    
    
    @Override
    public void a() {
        activity.refreshEnabled = true;
    }
}
