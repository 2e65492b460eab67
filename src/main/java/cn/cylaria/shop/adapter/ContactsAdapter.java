/*
 * Lists phone contacts with a name, a labelled number and a checkbox whose state comes from each
 * ContactsData item; rows are recycled through ContactsViewHolder.
 */
package cn.cylaria.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.cylaria.app.R;
import cn.cylaria.dg.api.javabeans.ContactsData;

import java.util.ArrayList;

public class ContactsAdapter extends BaseAdapter {

	/**
	 * Shared with the caller, not copied, so changes the caller makes show after a notify.
	 */
	ArrayList<ContactsData> contacts;
	private Context context;

	public ContactsAdapter(Context context, ArrayList<ContactsData> contacts) {

		this.contacts = contacts;
		this.context = context;
	}

	@Override
	public int getCount() {

		return contacts.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position rather than the ContactsData.
		return position;
	}

	@Override
	public long getItemId(int id) {

		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactsViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_friend_contact, null);
			holder = new ContactsViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.numberView = (TextView) convertView.findViewById(R.id.number);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbtn);
			
			convertView.setTag(holder);
		}

		else {
			holder = (ContactsViewHolder) convertView.getTag();
		}

		holder.nameView.setText(contacts.get(position).getContactsName());
		holder.numberView.setText(context.getString(R.string.label_contact_number) + contacts.get(position).getContactsNumber());
		holder.checkBox.setChecked(contacts.get(position).getIsChecked());
		// The listener is attached after setChecked, so binding a fresh row does not fire it. It
		// only recolours the text and does not write the new state back into the ContactsData
		// item.
		holder.checkBox.setOnCheckedChangeListener(new ContactsCheckedListener(this, holder));

		return convertView;
	}

}
