package cn.cylaria.dg.api.javabeans;

/**
 * One coupon code and its money; clickEditText tells whether its field can be edited.
 */
public class CouponsCode extends ApiPacket {
	private String code;
	private int money;
	private boolean clickEditText;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public boolean isClickEditText() {
		return clickEditText;
	}

	public void setClickEditText(boolean clickEditText) {
		this.clickEditText = clickEditText;
	}
}
