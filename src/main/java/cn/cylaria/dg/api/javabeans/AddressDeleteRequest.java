/*
 * Its int field is always sent: without setAddress_id, toUrl writes "address_id=0&".
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Deletes the address with address_id.
 */
public class AddressDeleteRequest extends ApiRequest {
	private int address_id;

	public int getAddress_id() {
		return address_id;
	}

	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}
}
