/*
 * Mirrors typing in a coupon-code input back into the fragment's couponCodes list, and toggles the
 * row's clear and remove controls.
 */
package cn.cylaria.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.dg.api.javabeans.CouponsCode;

class CodeTextWatcher implements TextWatcher {
	private final ImageView clear;
	private final TextView removeCode;
	private final int position;
	final CouponsCodeAdapter owner;

	CodeTextWatcher(CouponsCodeAdapter ownerx,
			ImageView clear, TextView removeCode, int position) {
		this.owner = ownerx;
		this.clear = clear;
		this.removeCode = removeCode;
		this.position = position;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// An entry that already exists at this position is updated in place; otherwise a new entry
		// is appended. Every edit zeroes the money and marks the entry editable, which is the same
		// state that newEmptyCode gives a row not yet verified.
		if (owner.owner.couponCodes.size() > position) {
			CouponsCode code = owner.owner.couponCodes.get(position);
			code.setCode(editable.toString());
			code.setMoney(0);
			code.setClickEditText(true);
		} else {
			CouponsCode code = new CouponsCode();
			code.setCode(editable.toString());
			code.setMoney(0);
			code.setClickEditText(true);
			owner.owner.couponCodes.add(code);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// The clear icon shows only while the text is non-empty.
		if (s.length() > 0) {
			clear.setVisibility(View.VISIBLE);
		} else {
			clear.setVisibility(View.GONE);
		}

		// With a single row, any change shows the remove control, undoing the INVISIBLE state it
		// gets when that row is built empty.
		if (owner.owner.adapter.getCount() == 1) {
			removeCode.setVisibility(View.VISIBLE);
		}
	}
}
