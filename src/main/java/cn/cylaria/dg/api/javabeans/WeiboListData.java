/*
 * List entry bean with an icon, two name strings and a checked flag.
 */
package cn.cylaria.dg.api.javabeans;

// 微博列表
public class WeiboListData {
	private String weiboIcon;
	private String weiboName;
	private String tweiboName;
	/**
	 * isChecked is a boxed Boolean, so it starts null and getIsChecked can return null; unboxing
	 * it in a condition would then throw NullPointerException.
	 */
	private Boolean isChecked;

	public Boolean getIsChecked() {
		return isChecked;
	}

	public String getTweiboName() {
		return tweiboName;
	}

	public String getWeiboIcon() {
		return weiboIcon;
	}

	public String getWeiboName() {
		return weiboName;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setTweiboName(String tweiboName) {
		this.tweiboName = tweiboName;
	}

	public void setWeiboIcon(String weiboIcon) {
		this.weiboIcon = weiboIcon;
	}

	public void setWeiboName(String weiboName) {
		this.weiboName = weiboName;
	}

}
