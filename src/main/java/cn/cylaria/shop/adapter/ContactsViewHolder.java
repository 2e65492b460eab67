/*
 * Caches the name, number and checkbox views of one contact row, plus its adapter.
 */
package cn.cylaria.shop.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ContactsViewHolder {
	TextView nameView;
	TextView numberView;
	CheckBox checkBox;
	final ContactsAdapter owner;
	
	ContactsViewHolder(ContactsAdapter adapter){
		owner = adapter;
	}
}
