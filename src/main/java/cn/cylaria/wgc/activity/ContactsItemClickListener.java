package cn.cylaria.wgc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.ContactsData;

/**
 * Toggles a contact's selection on a row click. It keeps the checkbox, the contact's isChecked
 * flag and selectedPhones in step.
 */
class ContactsItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsListActivity activity;
	ContactsItemClickListener(ContactsListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LinearLayout layout = (LinearLayout) view;
		View firstChild = layout.getChildAt(0);
		// The checkbox must sit inside the row's first child.
		CheckBox checkbox = (CheckBox) firstChild.findViewById(R.id.cb_checked);
		if(checkbox.isChecked()){
			checkbox.setChecked(false);
			// selectedPhones is a chain of ",number" entries. From an empty string, checking 138
			// gives ",138", then checking 139 gives ",138,139", and unchecking 138 leaves ",139".
			// position indexes contactsList, so the list must be in the adapter's order.
			activity.selectedPhones = activity.selectedPhones.replace(","+((ContactsData) activity.contactsList.get(position)).getContactsNumber(), "");
			((ContactsData) activity.contactsList.get(position)).setIsChecked(false);
		}else{
			checkbox.setChecked(true);
			activity.selectedPhones += ","+((ContactsData) activity.contactsList.get(position)).getContactsNumber();
			((ContactsData) activity.contactsList.get(position)).setIsChecked(true);
		}
	}
}
