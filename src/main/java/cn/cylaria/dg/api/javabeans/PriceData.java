/*
 * Response that carries two price values as strings, phoneshell and power, with no parsing or
 * format checks.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 获取配件价格
 */
public class PriceData extends ApiResponse {
	private String phoneshell;// 手机壳价格
	private String power;// 充电宝起租价

	public String getPhoneshell() {
		return phoneshell;
	}

	public String getPower() {
		return power;
	}

	public void setPhoneshell(String phoneshell) {
		this.phoneshell = phoneshell;
	}

	public void setPower(String power) {
		this.power = power;
	}
}
