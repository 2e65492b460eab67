/*
 * Builds a de-duplicated list of mobile numbers from the device contacts, marks the ones already
 * chosen, and sends an SMS invitation to the chosen set. selectedPhones is a comma-joined string:
 * initViews splits it into selectedNumbers before loading starts, and each loader appends newly
 * checked numbers back onto it. loadPhoneContacts reads name and number columns from a given
 * content URI. loadAllContacts walks every contact and its phone rows. Both loaders fill the
 * shared contactsList. sendSms turns the comma list into a semicolon-separated smsto: address and
 * attaches the stored invite text.
 */
package cn.cylaria.wgc.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cylaria.app.AppPreferences;
import cn.cylaria.app.BaseActivity;
import cn.cylaria.app.R;
import cn.cylaria.shop.adapter.ContactsAdapter;
import cn.cylaria.dg.api.javabeans.ContactsData;

import java.util.ArrayList;

public class ContactsListActivity extends BaseActivity
{
	ListView contactsListView;
	private CheckBox selectAllBox;
	ArrayList<ContactsData> contactsList;
	ContactsAdapter adapter;
	TextView emptyView;
	protected Cursor cursor = null;
	protected String selectedNumbers[];
	protected String selectedPhones = "";

	/**
	 * Linear scan for an entry whose stored number equals the given one; the loaders use it to
	 * keep numbers unique in the list.
	 */
	private boolean containsContact(ArrayList<ContactsData> contactsList, String number)
	{
		boolean contain = false;
		for (int i = 0; i < contactsList.size(); i++)
		{
			if (number.equals(contactsList.get(i).getContactsNumber()))
			{
				contain = true;
				break;
			}
		}
		return contain;
	}

	private boolean containsNumber(String[] contactsList, String number)
	{
		boolean contain = false;
		for (int i = 0; i < contactsList.length; i++)
		{
			if (number.equals(contactsList[i]))
			{
				contain = true;
				break;
			}
		}
		return contain;
	}

	/**
	 * Accepts any string of 11 or more characters that starts with "1": "13800001111" passes,
	 * while "0101234567" fails. Callers pass normalized numbers, which are never null.
	 */
	public static boolean isValidMobile(String mobile)
	{
		if (mobile.length() >= 11 && mobile.startsWith("1"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Strips every hyphen, then one leading country code: "+86-138-0000-1111" becomes
	 * "+8613800001111" and then "13800001111". Null becomes the empty string, which then fails
	 * isValidMobile.
	 */
	public static String normalizePhone(String phone)
	{

		if (phone != null)
		{
			phone = phone.replaceAll("-", "");
			if (phone.startsWith("+86"))
			{
				phone = phone.substring(3);
			}
			else if (phone.startsWith("86"))
			{
				phone = phone.substring(2);
			}
			else if (phone.startsWith("86"))
			{
				phone = phone.substring(2);
			}
		}
		else
		{
			phone = "";
		}

		return phone;
	}

	final void loadPhoneContacts(String content)
	{

		try
		{

			Intent intent = new Intent();

			intent.setData(Uri.parse(content));
			Uri contactUri = intent.getData();

			// Queries with no projection or filter, so the columns are looked up below by the
			// names "name" and "number".
			cursor = getContentResolver().query(contactUri, null, null, null, null);
			if (cursor != null)
			{
				// 遍历每一个联系人
				while (cursor.moveToNext())
				{
					ContactsData contactsData = new ContactsData();

					int namefie = cursor.getColumnIndex("name");
					String name = cursor.getString(namefie);
					contactsData.setContactsName(name);
					int detail = cursor.getColumnIndex("number");
					String num = cursor.getString(detail);
					contactsData.setContactsNumber(num);
					// Normalizing before the duplicate and validity checks makes "+8613800001111"
					// and "13800001111" count as the same entry.
					contactsData.setContactsNumber(normalizePhone(contactsData.getContactsNumber()));
					contactsData.setIsChecked(false);
					if (!containsContact(contactsList, contactsData.getContactsNumber()) && isValidMobile(contactsData.getContactsNumber()))
					{
						if (containsNumber(selectedNumbers, contactsData.getContactsNumber()))
						{
							contactsData.setIsChecked(true);
							selectedPhones = selectedPhones + "," + contactsData.getContactsNumber();
						}
						contactsList.add(contactsData);
					}

				}
				cursor.close();
			}
		}
		catch (Exception e)
		{
			// On any exception the cursor is closed, and contacts already added stay in the list.
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	private void initViews()
	{
		contactsList = new ArrayList<ContactsData>();
		selectAllBox = (CheckBox) findViewById(R.id.selectall);

		contactsListView = (ListView) findViewById(R.id.lv_contacts);
		emptyView = (TextView) findViewById(R.id.contacts_empty);
		emptyView.setVisibility(View.GONE);
	
		
		// Splitting an empty string gives a one-element array holding "", so containsNumber never
		// receives a null array.
		selectedNumbers = selectedPhones.split(",");

		// Started last, after contactsList and selectedNumbers exist, because the loaders in this
		// class read both.
		LoadContactsTask loadContactsTask = new LoadContactsTask(this);
		loadContactsTask.execute("");

	}

	private void initTitleBar()
	{
		setTopTitle(getString(R.string.friends));
		getTopNavigation().showRightIcon();
		((ImageView) getTopNavigation().findViewById(R.id.iv_top_bar_right)).setImageResource(R.drawable.bg_tb_sync);
		getTopNavigation().findViewById(R.id.iv_top_bar_right).setOnClickListener(new ContactsSyncClickListener(this));

	}

	private void bindListeners()
	{
		contactsListView.setOnItemClickListener(new ContactsItemClickListener(this));
	}

	final void sendSms()
	{
		// Commas become semicolons for the smsto: address, so ",13800001111,13900002222" gives
		// "smsto:;13800001111;13900002222".
		Uri smsToUri = Uri.parse("smsto:" + selectedPhones.replace(",", ";"));  
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", AppPreferences.getInstanceFromApp().getInvite());
		startActivity(intent);
	}

	/**
	 * For each contact row, queries the phone table by contact id and adds one entry per valid,
	 * unseen mobile number. A contact with two mobiles therefore gives two entries under the same
	 * name. The phone cursor for each contact is closed before moving on.
	 */
	final void loadAllContacts() 
	{
		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(Contacts.CONTENT_URI,
				null, null, null, null);
		while (cursor.moveToNext()) 
		{
			ContactsData contactsData = new ContactsData();
			String name = cursor.getString(cursor.getColumnIndex(
					PhoneLookup.DISPLAY_NAME));
			contactsData.setContactsName(name);
		    int contactId =
		        cursor.getInt(cursor.getColumnIndex(Contacts._ID));
		    Cursor phones = cr.query(Phone.CONTENT_URI,null,
		        Phone.CONTACT_ID + "=?", new String[] { Integer.toString(contactId) }, null);
		    while (phones.moveToNext()) 
		    {
		    
		        String phoneNumber = phones.getString(
		                phones.getColumnIndex(Phone.NUMBER));
		        contactsData = new ContactsData();
		        contactsData.setContactsName(name);
		        contactsData.setContactsNumber(normalizePhone(phoneNumber));
		        contactsData.setIsChecked(false);
				if (!containsContact(contactsList, contactsData.getContactsNumber()) && isValidMobile(contactsData.getContactsNumber()))
				{
					if (containsNumber(selectedNumbers, contactsData.getContactsNumber()))
					{
						contactsData.setIsChecked(true);
						selectedPhones = selectedPhones + "," + contactsData.getContactsNumber();
					}
					contactsList.add(contactsData);
				}
			}
		    phones.close();

		}
		
	
		cursor.close();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactslist);

		initTitleBar();
		initViews();
		bindListeners();
	}
}
