/*
 * Links one classificid string to an int productCount, which starts at 0; the class extends
 * nothing and stores whatever values its setters receive.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Product count of one coupon classification id.
 */
public class CouponClassification {
	private String classificid;
	private int productCount;

	public String getClassificid() {
		return classificid;
	}

	public void setClassificid(String classificid) {
		this.classificid = classificid;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
}
