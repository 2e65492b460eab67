/*
 * Packet that holds four strings for one phone entry (brand, model, pic_url and model_id), with
 * plain accessors and a toString for display.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 手机品牌型号图片信息
 */
public class PhoneInfoData extends ApiPacket {

	// brand : 品牌
	// model : 型号
	// pic_url : 图片查看路径
	// model_id : 型号id
	private String brand;
	private String model;
	private String pic_url;
	private String model_id;

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	@Override
	public String toString() {
		// Prints pic_url under the label picPath and model_id under phoneId, so the log text does
		// not match the field names.
		return "PhoneInfoData [brand=" + brand + ", model=" + model
				+ ", picPath=" + pic_url + ", phoneId=" + model_id + "]";
	}

}
