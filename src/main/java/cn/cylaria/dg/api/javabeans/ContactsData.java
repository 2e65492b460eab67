/*
 * Holds one contact's name and number with a picked flag; unlike most classes here, it extends
 * nothing.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One phone contact and whether it is picked.
 */
public class ContactsData {
	private String contactsName;
	private String contactsNumber;
	private boolean isChecked;

	public String getContactsName() {
		return contactsName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public String getContactsNumber() {
		return contactsNumber;
	}

	public void setContactsNumber(String contactsNumber) {
		this.contactsNumber = contactsNumber;
	}

	/**
	 * The getter keeps the Is in its name, getIsChecked, rather than the isChecked form; the flag
	 * starts false.
	 */
	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
