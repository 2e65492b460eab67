/*
 * Request carrying the client's version code as a string, stored and returned unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class LatestClientRequest extends ApiRequest {
	private String version_code;

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

}
