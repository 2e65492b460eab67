/*
 * Hosts the cart as an editable CartFragment and registers itself in AppPreferences' activity
 * list. Pressing back closes the registered activities, opens MainActivity when the other-activity
 * count is 1, and broadcasts a finish action before closing this screen.
 */
package com.lorsatro.diy;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.wgc.activity.MainActivity;

import com.lorsatro.diy.cart.CartFragment;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CartActivity extends AppActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppPreferences.peekInstance().finishActivities();
		// The count is read after finishActivities has run.
		if (AppPreferences.getInstanceFromApp().getOtherActivityCount() == 1)
			startActivity(new Intent(this, MainActivity.class));
		
		Intent intent = new Intent("com.lorsatro.diy.phone.ModelList.finish");
		intent.putExtra("com.lorsatro.diy.phone.ModelList.tag_finish",
				"com.lorsatro.diy.phone.ModelList.finish");
		sendBroadcast(intent);
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Fragment fragment = Fragment.instantiate(this, CartFragment.class.getName());
		((CartFragment) fragment).setEditable(true);
		transaction.add(R.id.cart_container, fragment).commit();
		// This registration pairs with the finishActivities call in onBackPressed.
		AppPreferences.peekInstance().addActivity(this);
	}

}
