/*
 * Handles taps on rows of the ScoreFragment's boutique list by passing the tapped adapter item to
 * one of two dialogs.
 */
package cn.cylaria.shop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.dg.api.javabeans.BoutiqueAppData;

class BoutiqueItemClickListener implements AdapterView.OnItemClickListener {

	final ScoreFragment owner;

	BoutiqueItemClickListener(ScoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppPreferences appPrefs = AppPreferences.getInstanceFromApp();
		// TextUtils.isEmpty is true for a null or empty id, so with no second user id stored the
		// offer dialog opens; any stored id opens the app info dialog instead.
		if (TextUtils.isEmpty(appPrefs.getUserId2())) {
			owner.showOfferDialog((BoutiqueAppData) owner.boutiqueAdapter.getItem(position));
		} else {
			owner.showAppInfoDialog((BoutiqueAppData) owner.boutiqueAdapter.getItem(position));
		}
	}
}
