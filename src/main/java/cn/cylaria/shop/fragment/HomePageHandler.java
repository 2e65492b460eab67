/*
 * A Handler bound to a FragmentHomePage; every message goes to Handler's default handleMessage,
 * which does nothing.
 */
package cn.cylaria.shop.fragment;

import android.os.Handler;
import android.os.Message;

class HomePageHandler extends Handler {
	final FragmentHomePage page;

	HomePageHandler(FragmentHomePage fragment) {
		page = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
