/*
 * Serializable holder for a model record. It keeps text fields for the manufacturer, the name, the
 * ids and the background, effect and thumbnail paths, plus integer width, height and output width
 * and height. Each field has a plain getter and setter with no checks, so any field may be null or
 * zero until it is set.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

public class ModelList implements Serializable {
	/**
	 * Fixed so that instances serialized by one build still deserialize after the class is
	 * recompiled, as long as the fields stay compatible; changing it makes older serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 5168838659250781721L;
	private String manufacturer;
	private String model_name;
	private String model_id;
	private String background_path;
	private String pid;
	private int width;
	private int height;
	private String effect_path;
	private String thumbnail;
	private int output_height;
	private int output_width;
	
	public String getManufacturer() {
		return manufacturer;
	}
	public String getModel_name() {
		return model_name;
	}
	public String getModel_id() {
		return model_id;
	}
	public String getBackground_path() {
		return background_path;
	}
	public String getPid() {
		return pid;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public String getEffect_path() {
		return effect_path;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public int getOutput_height() {
		return output_height;
	}
	public int getOutput_width() {
		return output_width;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}
	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}
	public void setBackground_path(String background_path) {
		this.background_path = background_path;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setEffect_path(String effect_path) {
		this.effect_path = effect_path;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setOutput_height(int output_height) {
		this.output_height = output_height;
	}
	public void setOutput_width(int output_width) {
		this.output_width = output_width;
	}
	

}
