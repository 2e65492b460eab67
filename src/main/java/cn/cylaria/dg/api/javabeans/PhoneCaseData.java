/*
 * Serializable response that holds a name and a list of ModelListData entries.
 */
package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;
import java.util.List;

/**
 * 手机品牌，机型数据
 */
public class PhoneCaseData extends ApiResponse implements Serializable {

	private static final long serialVersionUID = 5167838659250781721L;
	/**
	 * This field is package-private, unlike name, so classes in this package can read or assign it
	 * without the accessors.
	 */
	List<ModelListData> model_list;
	private String name;
	public List<ModelListData> getModel_list() {
		return model_list;
	}
	public String getName() {
		return name;
	}
	public void setModel_list(List<ModelListData> model_list) {
		this.model_list = model_list;
	}
	public void setName(String name) {
		this.name = name;
	}
}
