/*
 * Request whose source field starts as "wgc_android" and keeps that value unless setSource
 * replaces it.
 */
package cn.cylaria.dg.api.javabeans;

public class DefaultdesRequest extends ApiRequest {
	private String source = "wgc_android";
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
