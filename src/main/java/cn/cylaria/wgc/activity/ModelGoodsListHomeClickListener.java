/*
 * Returns from the goods list to MainActivity and marks the main screen for a refresh.
 */
package cn.cylaria.wgc.activity;

import android.content.Intent;
import android.view.View;

import cn.cylaria.app.AppFlags;

class ModelGoodsListHomeClickListener implements View.OnClickListener {

    final ModelGoodsListActivity activity;

    ModelGoodsListHomeClickListener(ModelGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the intent starts, so the main screen already sees it when it
        // comes to the front.
        AppFlags.mainRefreshNeeded = true;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
