package cn.cylaria.shop.adapter;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyAuthPageAdapter owner;

	BackClickListener(MyAuthPageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// finish() runs first so the following transition replaces the default closing animation.
		owner.getActivity().finish();
		owner.getActivity().overridePendingTransition(2130968576,
				2130968579);
	}
}
