/*
 * Orders contacts by name using Chinese-locale collation and puts a missing name before any real
 * name. Two nameless contacts compare as equal, so the ordering stays consistent while sorting.
 */
package cn.cylaria.wgc.activity;

import cn.cylaria.dg.api.javabeans.ContactsData;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ContactNameComparator implements Comparator {
	final ContactsListActivity activity;
	public ContactNameComparator(ContactsListActivity activity){
		this.activity = activity;
	}
	@Override
	public int compare(Object arg0, Object arg1) {
		ContactsData person1 = (ContactsData)arg0;
		ContactsData person2 = (ContactsData)arg1;
		// A Collator is fetched on every comparison. Both arguments must be ContactsData, or the
		// casts above throw ClassCastException.
		Comparator cmp = Collator.getInstance(Locale.CHINA);
		if (person1.getContactsName() == null
				&& person2.getContactsName() == null)
			return 0;
		// 没有名字的联系人排在前面
		if (person1.getContactsName() == null)
			return -1;
		if (person2.getContactsName() == null)
			return 1;
		return cmp.compare(person1.getContactsName(), person2.getContactsName());
	}
}
