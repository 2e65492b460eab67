/*
 * Response that holds a brand string, an id string and a list of string arrays named modle, each
 * with plain accessors.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class PhoneModelBean extends ApiResponse {
	String brand;
	String id;
	List<String[]> modle;

	public String getBrand() {
		return brand;
	}

	public String getId() {
		return id;
	}

	public List<String[]> getModle() {
		return modle;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModle(List<String[]> modle) {
		this.modle = modle;
	}

	@Override
	public String toString() {
		// The list is appended with the usual List formatting, so each String[] element shows as
		// an array identity and not as its contents.
		return "PhoneModelBean [brand=" + brand + ", id=" + id + ", modle="
				+ modle + "]";
	}

}
