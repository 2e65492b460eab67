/*
 * Carries four string filters for a category query: cid, level, modelId and sku; nothing links
 * them, so any mix of set and null values can be held.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the categories under cid.
 */
public class CatesRequest extends ApiRequest {
	private String cid;
	/**
	 * level is text, not a number, so a numeric level must be turned into a string before it is
	 * set.
	 */
	private String level;
	private String modelId;
	private String sku;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
