/*
 * Groups three strings for one coupon: classify_id, face_value and usetimes. face_value and
 * usetimes are text, so a caller must parse them before summing values or counting uses.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One used coupon as sent with an order.
 */
public class CouponsGroup extends ApiPacket {
	private String classify_id;
	private String face_value;
	private String usetimes;

	public String getClassify_id() {
		return classify_id;
	}

	public void setClassify_id(String classify_id) {
		this.classify_id = classify_id;
	}

	public String getFace_value() {
		return face_value;
	}

	public void setFace_value(String face_value) {
		this.face_value = face_value;
	}

	public String getUsetimes() {
		return usetimes;
	}

	public void setUsetimes(String usetimes) {
		this.usetimes = usetimes;
	}
}
