/*
 * On any click, asks the app-wide AppPreferences instance to finish its tracked activities;
 * neither the clicked view nor the held activity is consulted.
 */
package cn.cylaria.wgc.activity;

import android.view.View;

import cn.cylaria.app.AppPreferences;

class ModelGoodsClickListener implements View.OnClickListener {

    final ModelGoodsActivity activity;

    ModelGoodsClickListener(ModelGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.getInstanceFromApp().finishActivities();
    }

}
