/*
 * Hosts the draft list fragment in its content frame and registers itself in AppPreferences'
 * activity tracking. Going back finishes every tracked activity, opens the main screen when the
 * other-activity count is exactly 1, then finishes this screen.
 */
package com.lorsatro.diy;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.MainActivity;
import com.lorsatro.diy.cart.DraftFragment;

@TargetApi(11)
public class DraftsActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_draft);
        getFragmentManager().beginTransaction()
                .add(R.id.contentFrame, Fragment.instantiate(this, DraftFragment.class.getName())).commit();
        
        AppPreferences.peekInstance().addActivity(this);
    }

    @Override
    public void onBackPressed() {
        AppPreferences.peekInstance().finishActivities();
        // The count is read after finishActivities, so it reflects the state that call leaves
        // behind.
        if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish(); 
    }
}
