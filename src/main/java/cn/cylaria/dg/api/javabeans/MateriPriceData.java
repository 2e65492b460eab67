/*
 * Describes one material option with its pid, cname, classify_id, price, output width and height,
 * model name, height and effect path. All nine fields are strings, so price and every size must be
 * parsed before use.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One case material with its price and the sizes its design is made at.
 */
public class MateriPriceData extends ApiPacket {
	private String pid;
	private String cname;
	private String classify_id;
	private String price;
	/**
	 * A size such as 600 by 1200 needs both strings parsed to ints, and a null or non-numeric
	 * value throws when parsed.
	 */
	private String output_width;
	private String output_height;
	private String model_name;
	/**
	 * height is a separate field from output_height; the class keeps no relation between them.
	 */
	private String height;
	private String effect_path;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getClassify_id() {
		return classify_id;
	}

	public void setClassify_id(String classify_id) {
		this.classify_id = classify_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOutput_width() {
		return output_width;
	}

	public void setOutput_width(String output_width) {
		this.output_width = output_width;
	}

	public String getOutput_height() {
		return output_height;
	}

	public void setOutput_height(String output_height) {
		this.output_height = output_height;
	}

	public String getModel_name() {
		return model_name;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getEffect_path() {
		return effect_path;
	}

	public void setEffect_path(String effect_path) {
		this.effect_path = effect_path;
	}
}
