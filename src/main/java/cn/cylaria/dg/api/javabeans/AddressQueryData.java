/*
 * Holds one address from the user's address list reply: a numeric id and the recipient, phone and
 * region text. Unlike the add and change requests, it carries no _name fields, only state, city
 * and district.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One stored delivery address.
 */
public class AddressQueryData extends ApiPacket {
	/**
	 * id is an int like the address_id of the delete and change requests; a reply without id
	 * leaves it at 0.
	 */
	private int id;
	private String recipient;
	private String telephone;
	private String state;
	private String city;
	private String district;
	private String detail_address;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDetail_address() {
		return detail_address;
	}

	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}
}
