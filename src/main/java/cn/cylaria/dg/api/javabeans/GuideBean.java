/*
 * Plain pair of int values. The single two-argument constructor means each instance needs both at
 * creation, and the package-private fields can also be written directly by code in the same
 * package.
 */
package cn.cylaria.dg.api.javabeans;

public class GuideBean {
	/** 背景图 */
	int imageId;
	/** 按钮文字 */
	int btnText;

	public GuideBean(int imageId, int btnText) {
		this.imageId = imageId;
		this.btnText = btnText;
	}

	public int getBtnText() {
		return btnText;
	}
	public int getImageId() {
		return imageId;
	}
	public void setBtnText(int btnText) {
		this.btnText = btnText;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
}
