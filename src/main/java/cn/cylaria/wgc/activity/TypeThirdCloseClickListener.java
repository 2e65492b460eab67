/*
 * Finishes the TypeThird screen when the attached close view is tapped.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class TypeThirdCloseClickListener implements View.OnClickListener {

    
    final TypeThirdActivity activity;
    
    TypeThirdCloseClickListener(final TypeThirdActivity act) {
        activity = act;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
