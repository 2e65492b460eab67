/*
 * Receives the province, city and zone names that the address picker confirms.
 */
package com.lorsatro.diy.cart;

public interface AddressCallback {
	public void onAddressSelected(String province, String city, String zone);
}
