/*
 * Asks the TypeThird screen to load its goods list again when the retry view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class TypeThirdRetryClickListener implements View.OnClickListener {
    
    
    final TypeThirdActivity activity;
    
    TypeThirdRetryClickListener(final TypeThirdActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.loadGoodsList();
    }
}
