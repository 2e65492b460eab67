/*
 * Recolours a contact row when its checkbox changes: black text when checked, the disabled name
 * colour when unchecked.
 */
package cn.cylaria.shop.adapter;

import android.graphics.Color;
import android.widget.CompoundButton;

import cn.cylaria.app.R;

class ContactsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ContactsAdapter owner;
	/**
	 * The holder of the row this listener was bound with.
	 */
	private final ContactsViewHolder holder;
	
	ContactsCheckedListener(ContactsAdapter adapter, ContactsViewHolder h){
		owner = adapter;
		holder = h;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			holder.nameView.setTextColor(Color.BLACK);
			holder.numberView.setTextColor(Color.BLACK);
		}
		else{
			// Reads the colour through the view's own resources, so no Context is kept here.
			holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.sns_name_disabled));
			holder.numberView.setTextColor(holder.numberView.getResources().getColor(R.color.sns_name_disabled));
		}
	}
}
