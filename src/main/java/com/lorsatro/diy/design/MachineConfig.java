/*
 * Parses a device entry: its machine name and one StyleEntry per object in "style_list", kept in
 * list order. CaseStyleSet reads both fields.
 */
package com.lorsatro.diy.design;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.lorsatro.diy.json.JsonUtils;

class MachineConfig implements Serializable
{
	public String machineName;
	public List<StyleEntry> styleList;

	public MachineConfig(JSONObject obj)
	{
		this.machineName = JsonUtils.getString(obj, "machine");
		this.styleList = new ArrayList<StyleEntry>();
		for (JSONObject styleObj : JsonUtils.getObjectList(obj, "style_list"))
			this.styleList.add(new StyleEntry(styleObj));
	}
}
