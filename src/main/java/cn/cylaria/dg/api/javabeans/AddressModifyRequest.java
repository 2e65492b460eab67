/*
 * Carries a changed delivery address. toUrl sends address_id and every set field as parameters
 * named after the fields. String fields left null are omitted, while the int address_id is boxed
 * and never null, so it is always in the query.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Changes the address with address_id.
 */
public class AddressModifyRequest extends ApiRequest {
	/**
	 * Unset, address_id goes out as "address_id=0&"; the other fields match the add request's,
	 * name for name.
	 */
	private int address_id;
	private String country;
	private String state;
	private String state_name;
	private String city;
	private String city_name;
	private String district;
	/**
	 * As in the add request, each code field and its _name partner are set and sent on their own;
	 * change both together to keep them in step.
	 */
	private String district_name;
	private String recipient;
	private String telephone;
	private String detail_address;

	public int getAddress_id() {
		return address_id;
	}

	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState_name() {
		return state_name;
	}

	public void setState_name(String state_name) {
		this.state_name = state_name;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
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

	public String getDetail_address() {
		return detail_address;
	}

	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}
}
