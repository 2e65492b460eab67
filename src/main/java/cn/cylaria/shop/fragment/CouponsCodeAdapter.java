/*
 * Builds one input row per entry in the fragment's couponCodes list, each with an edit box, a
 * clear icon and a remove control. ClearTextClickListener, RemoveCodeClickListener and
 * CodeTextWatcher are attached with the row's position, so edits and removals flow back into that
 * shared list.
 */
package cn.cylaria.shop.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.CouponsCode;

class CouponsCodeAdapter extends BaseAdapter {
	final CouponsCodeFragment owner;

	CouponsCodeAdapter(CouponsCodeFragment ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public int getCount() {
		return owner.couponCodes.size();
	}

	@Override
	public Object getItem(int pos) {
		return owner.couponCodes.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0L;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A null code is shown as an empty box.
		String code = null;
		if (!(owner.couponCodes.get(position).getCode() == null)) {
			code = owner.couponCodes.get(position).getCode();
		} else {
			code = "";
		}

		// Each call inflates a new row and attaches new listeners, so after notifyDataSetChanged
		// every listener holds its row's current position.
		View view = LayoutInflater.from(owner.getHostActivity()).inflate(R.layout.item_coupons_code_input, null);
		final EditText nameInput = (EditText) view.findViewById(R.id.et_code);

		final ImageView clear = (ImageView) view
				.findViewById(R.id.iv_clear_name_input);
		final TextView removeCode = (TextView) view.findViewById(R.id.tv_remove_code);

		// The text is set before the watcher is added, so filling the box here does not write back
		// into the list or reset the entry's money.
		nameInput.setText(code);

		clear.setOnClickListener(new ClearTextClickListener(this, nameInput, removeCode));

		// Non-editable entries, which onSuccess creates for verified codes, are shown disabled.
		nameInput.setEnabled(owner.couponCodes.get(position).isClickEditText());

		removeCode.setOnClickListener(new RemoveCodeClickListener(this, clear, removeCode, position));
		nameInput.addTextChangedListener(new CodeTextWatcher(this, clear, removeCode, position));
		// A lone row with an empty code hides the remove control but keeps its space; in every
		// other case the control is visible.
		if (owner.couponCodes.size() == 1
				&& TextUtils.isEmpty(((CouponsCode) owner.couponCodes
						.get(position)).getCode())) {

			removeCode.setVisibility(View.INVISIBLE);
		}else {
			removeCode.setVisibility(View.VISIBLE);
		}

		return view;
	}
}
