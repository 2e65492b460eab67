/*
 * Request bean with a single lastaccess value, kept as an unchecked String.
 */
package cn.cylaria.dg.api.javabeans;

public class MyMessageRequest extends ApiRequest {
	private String lastaccess;

	public String getLastaccess() {
		return lastaccess;
	}

	public void setLastaccess(String lastaccess) {
		this.lastaccess = lastaccess;
	}

}
