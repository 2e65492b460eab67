/*
 * Pairs a category's cid and cname with one sku string; every field starts null and each setter
 * stores its argument unchanged.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One category with its sku.
 */
public class CatesData extends ApiPacket {
	private String cid;
	private String cname;
	private String sku;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
