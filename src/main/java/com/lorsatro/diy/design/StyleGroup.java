/*
 * Describes one style group, looked up by group key in the "style_group" section of the style
 * JSON, and collects the CaseStyle objects added to it in call order.
 */
package com.lorsatro.diy.design;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.lorsatro.diy.json.JsonUtils;

/**
 * 样式组
 * 
 */
public class StyleGroup implements Serializable
{

	private String name;
	private String img;
	private String material;
	private String other;
	private List<String> infoImages;
	private List<CaseStyle> styles;

	public StyleGroup(JSONObject object, String group)
	{
		// The parameter is reassigned twice, going down from the root object to this group's own
		// entry.
		object = JsonUtils.getObject(object, "style_group");
		object = JsonUtils.getObject(object, group);
		this.name = JsonUtils.getString(object, "name");
		this.img = JsonUtils.getString(object, "img");
		this.material = JsonUtils.getString(object, "material");
		this.other = JsonUtils.getString(object, "other");
		this.infoImages = JsonUtils.getStringList(object, "infoimgs");
		this.styles = new ArrayList<CaseStyle>();
	}

	public CaseStyle getStyle(int index)
	{
		return this.styles.get(index);
	}

	public List<String> getInfoImageUrls()
	{
		List<String> result = new ArrayList<String>();
		for (String image : infoImages)
			result.add("assets://Templates/Designer/img/" + image);
		return result;
	}

	public void addStyle(CaseStyle style)
	{
		styles.add(style);
	}

	public int getStyleCount()
	{
		return this.styles.size();
	}

	/**
	 * A null name makes the chooser hide the row's info button.
	 */
	public String getName()
	{
		return name;
	}
}
