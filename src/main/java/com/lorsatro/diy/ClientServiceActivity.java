/*
 * Hosts a QqShareFragment with sharing enabled in the client service container.
 */
package com.lorsatro.diy;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.MainActivity;

import com.lorsatro.diy.cart.QqShareFragment;

public class ClientServiceActivity extends AppActivity {

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called. When the other-activity count is 1, MainActivity is
		// started before this screen finishes.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1)
			startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_service);

		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		Fragment fragment = Fragment.instantiate(this,
				QqShareFragment.class.getName());
		((QqShareFragment) fragment).setShareEnabled(true);
		transaction.add(R.id.client_service_container, fragment).commit();
	}

}
