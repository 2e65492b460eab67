/*
 * Serializable bean describing one model: ids for the model, its category and pid, a name and
 * manufacturer, paths for a thumbnail, a background and an effect, two size pairs and a float
 * price. It has no logic beyond getters and setters, so every value is returned exactly as it was
 * set.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

public class ModelListData implements Serializable{
	/**
	 * The fixed serialVersionUID lets Java serialization read instances written earlier as long as
	 * the field changes stay compatible; changing this number makes those stored instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5168838659250781721L;
	private String background_path;
	private String classify_id;
	private String effect_path;
	/**
	 * width and height are kept apart from output_width and output_height, and nothing here ties
	 * the two pairs together, so setting one pair never updates the other.
	 */
	private int height;
	private String manufacturer;
	private String model_id;
	private String model_name;
	private int output_height;
	private int output_width;
	private String pid;
	/**
	 * A float price holds values like 19.9 only approximately, so equality checks or sums of many
	 * prices can be slightly off.
	 */
	private float price;
	private String thumbnail;
	private int width;

	public String getBackground_path() {
		return background_path;
	}

	public String getClassify_id() {
		return classify_id;
	}

	public String getEffect_path() {
		return effect_path;
	}

	public int getHeight() {
		return height;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getModel_name() {
		return model_name;
	}

	public int getOutput_height() {
		return output_height;
	}

	public int getOutput_width() {
		return output_width;
	}

	public String getPid() {
		return pid;
	}

	public float getPrice() {
		return price;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public int getWidth() {
		return width;
	}

	public void setBackground_path(String background_path) {
		this.background_path = background_path;
	}

	public void setClassify_id(String classify_id) {
		this.classify_id = classify_id;
	}

	public void setEffect_path(String effect_path) {
		this.effect_path = effect_path;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public void setOutput_height(int output_height) {
		this.output_height = output_height;
	}

	public void setOutput_width(int output_width) {
		this.output_width = output_width;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
