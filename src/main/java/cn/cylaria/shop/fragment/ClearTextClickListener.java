/*
 * Clears one coupon-code input and the shared footer message. When it is the only row, it also
 * hides that row's remove control, keeping its layout space because INVISIBLE is used.
 */
package cn.cylaria.shop.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ClearTextClickListener implements View.OnClickListener {
	private final EditText nameInput;
	private final TextView removeCode;
	final CouponsCodeAdapter owner;

	ClearTextClickListener(CouponsCodeAdapter ownerx,
			EditText nameInput, TextView removeCode) {
		this.owner = ownerx;
		this.nameInput = nameInput;
		this.removeCode = removeCode;
	}

	@Override
	public void onClick(View view) {
		this.nameInput.setText("");
		owner.owner.footerText.setText("");
		if (owner.owner.adapter.getCount() == 1) {
			removeCode.setVisibility(View.INVISIBLE);
		}
	}
}
