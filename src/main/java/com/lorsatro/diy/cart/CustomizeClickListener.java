package com.lorsatro.diy.cart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.cylaria.app.AppPreferences;

class CustomizeClickListener implements View.OnClickListener {
	final DraftFragment fragment;

	CustomizeClickListener(DraftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppPreferences.peekInstance().finishActivities();

		Intent i = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse("wgc://diy?action=customize");
		i.setData(u);

		fragment.getActivity().startActivity(i);
	}
}
