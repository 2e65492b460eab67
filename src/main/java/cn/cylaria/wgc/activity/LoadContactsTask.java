/*
 * Loads contacts off the main thread. onPreExecute shows loading; doInBackground calls the
 * activity's loaders for all contacts and two SIM content URIs. onPostExecute then sorts and shows
 * the list, or shows the empty view.
 */
package cn.cylaria.wgc.activity;

import android.os.AsyncTask;
import android.view.View;

import cn.cylaria.shop.adapter.ContactsAdapter;

import java.util.Collections;

class LoadContactsTask extends AsyncTask<String, Object, Object> {

	final ContactsListActivity activity;

	LoadContactsTask(ContactsListActivity activity) {
		this.activity = activity;
	}

	public String queryContacts(String... params) {
		activity.loadAllContacts();
		// 从SIM卡(ICC)取
		activity.loadPhoneContacts("content://icc/adn");
		// 从SIM卡取
		activity.loadPhoneContacts("content://sim/adn");
		// The empty string is only a placeholder result; the real data is the activity's
		// contactsList.
		return "";
	}

	public void showContacts(String params) {
		// An empty list sets no adapter and only shows the empty view; hideLoading runs on both
		// paths.
		if (activity.contactsList.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		}else{
			ContactNameComparator comparator = new ContactNameComparator(activity);
			// The list is sorted before the adapter is built, so list positions match the
			// adapter's rows for item clicks.
			Collections.sort(activity.contactsList, comparator);
			activity.adapter = new ContactsAdapter(
					activity, activity.contactsList);
			activity.contactsListView.setAdapter(activity.adapter);
		}
		activity.hideLoading();
	}

	@Override
	protected Object doInBackground(String... params) {
		return queryContacts((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showContacts((String)result);
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

}
