/*
 * Closes the Tidalfound screen by finishing its activity when the attached view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    
    
    final TidalfoundActivity activity;
    
    CloseClickListener(final TidalfoundActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
