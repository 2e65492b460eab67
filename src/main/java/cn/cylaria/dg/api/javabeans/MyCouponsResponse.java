/*
 * Response bean for one coupon ticket: category id, face value as text, name, total and use count.
 * Its compareTo orders tickets by use count.
 */
package cn.cylaria.dg.api.javabeans;

public class MyCouponsResponse extends ApiResponse implements Comparable {
	private String classify_id;
	private String face_value;
	private String name;
	private int total;
	private int usetimes;

	/**
	 * Sorts by usetimes from highest to lowest: with this=2 and another=5 it returns 5-2=3, so
	 * this sorts after another. The cast throws ClassCastException for any other type.
	 */
	@Override
	public int compareTo(Object another) {
		MyCouponsResponse response = (MyCouponsResponse) another;
		return response.getUsetimes() - this.getUsetimes();
	}

	public String getClassify_id() {
		return classify_id;
	}

	public String getFace_value() {
		return face_value;
	}

	public String getName() {
		return name;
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

	public void setFace_value(String face_value) {
		this.face_value = face_value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setUsetimes(int usetimes) {
		this.usetimes = usetimes;
	}

	@Override
	public String toString() {
		return "MyCouponsResponse [classify_id=" + classify_id
				+ ", face_value=" + face_value + ", name=" + name + ", total="
				+ total + ", usetimes=" + usetimes + "]";
	}

}
