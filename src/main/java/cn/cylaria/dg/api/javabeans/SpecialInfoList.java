/*
 * Plain holder for one section: keyword, title, more and describe strings, plus goosList as a list
 * of string arrays.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

public class SpecialInfoList {
	private String keyword;
	/**
	 * Each element is a bare String[] with no fixed length enforced here, so readers must check an
	 * array's length before indexing into it.
	 */
	private List<String[]> goosList;
	private String title;
	private String more;
	private String describe;
	public String getDescribe() {
		return describe;
	}
	public List<String[]> getGoosList() {
		return goosList;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getMore() {
		return more;
	}
	public String getTitle() {
		return title;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setGoosList(List<String[]> goosList) {
		this.goosList = goosList;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setMore(String more) {
		this.more = more;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
