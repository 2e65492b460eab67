/*
 * Response bean that adds a title and a list of AdaptedData items to ApiResponse. goosList starts
 * null, and the getter returns the stored list itself.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/* 特卖列表 响应 获取数据 */
public class TidalBenefitsList extends ApiResponse {
	private List<AdaptedData> goosList;
	
	private String 	title;

	public List<AdaptedData> getGoosList() {
		return goosList;
	}

	public String getTitle() {
		return title;
	}

	public void setGoosList(List<AdaptedData> goosList) {
		this.goosList = goosList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
