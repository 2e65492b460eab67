/*
 * Any click on the bound view asks the message screen to show its delete confirmation through
 * showDeleteDialog.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

class MyMessageClickListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MyMessageClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }

}
