/*
 * Serializable record of one coupon: category id, code, validity, face value as text, name, an int
 * price, a total and a use count.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

public class MyCouponsData implements Serializable{
	/**
	 * serialVersionUID is fixed at 1L, so stored instances stay readable only while later field
	 * changes remain compatible with it.
	 */
	private static final long serialVersionUID = 1L;
	private String classify_id;
	String code;//优惠码
	String effectivetime;//有效期
	private String face_value;
	private String name;
	int price;
	private int total;
	private int usetimes;

	/**
	 * Static accessor that returns the fixed serialVersionUID; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getClassify_id() {
		return classify_id;
	}

	public String getCode() {
		return code;
	}

	public String getEffectivetime() {
		return effectivetime;
	}

	public String getFace_value() {
		return face_value;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public int getTotal() {
		return total;
	}

	public int getUsetimes() {
		return usetimes;
	}

	public void setClassify_id(String classify_id) {
		this.classify_id = classify_id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEffectivetime(String effectivetime) {
		this.effectivetime = effectivetime;
	}

	public void setFace_value(String face_value) {
		this.face_value = face_value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setUsetimes(int usetimes) {
		this.usetimes = usetimes;
	}

	/**
	 * Prints classify_id, face_value, name, total and usetimes only. The code, effectivetime and
	 * price fields are left out of the string, so logs of this object don't show them.
	 */
	@Override
	public String toString() {
		return "MyCouponsData [classify_id=" + classify_id + ", face_value="
				+ face_value + ", name=" + name + ", total=" + total
				+ ", usetimes=" + usetimes + "]";
	}

}
