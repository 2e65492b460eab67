/*
 * Reply bean with the parameters for a payment call: app id, nonce, package value, partner id,
 * prepay id, signature and timestamp, all kept as Strings.
 */
package cn.cylaria.dg.api.javabeans;

public class OrderPayWeixinData extends ApiPacket {
	private String appid;
	private String nonce_str;
	private String package_value;
	private String partner_id;
	private String prepay_id;
	/**
	 * Each of the seven values is returned exactly as it was set, with no encoding, trimming or
	 * checks, so any change to them must be made before they are passed on.
	 */
	private String sign;
	private String time_stamp;

	public String getAppid() {
		return appid;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public String getPackage_value() {
		return package_value;
	}

	public String getPartner_id() {
		return partner_id;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public String getSign() {
		return sign;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	public void setPackage_value(String package_value) {
		this.package_value = package_value;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

}
