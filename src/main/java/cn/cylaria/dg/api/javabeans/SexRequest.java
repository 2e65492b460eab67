/*
 * Holds the sex value as a string, null until setSex runs.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Sets the user's sex.
 */
public class SexRequest extends ApiRequest {
	private String sex;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
