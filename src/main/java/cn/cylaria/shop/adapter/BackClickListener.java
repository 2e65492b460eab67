/*
 * Finishes the owner's activity on a back tap; the transition override follows finish() so it
 * applies to that exit.
 */
package cn.cylaria.shop.adapter;

import android.view.View;

import cn.cylaria.app.R;

class BackClickListener implements View.OnClickListener {
	final MyAuthPageAdapter owner;

	BackClickListener(MyAuthPageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getActivity().finish();
		owner.getActivity().overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}
}
