/*
 * Builds the case styles, and the groups they belong to, for one device or for a list of style
 * names. Style details come from the asset case_style.json. Groups are built from the same file's
 * "style_group" section and filled in the order their styles appear, and a LinkedHashMap keeps the
 * groups in first-seen order. The selection is stored as an index into styles, and selectStyle
 * keeps each CaseStyle's selected flag in step with it.
 */
package com.lorsatro.diy.design;

import android.content.Context;

import com.lorsatro.diy.data.PrefsStore;
import com.lorsatro.diy.json.JsonUtils;
import com.lorsatro.diy.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CaseStyleSet implements Serializable
{

	private String background;
	private String effect;
	private String machine;
	private String manufacturer;
	private String mask;
	private String modelId;
	private String modelName;
	private List<CaseStyle> styles;
	private List<StyleGroup> styleGroups;
	private int selectedIndex;
	private int width;
	private int height;
	private String icon;
	private int iconRes;

	/**
	 * Reads device model details from model.json, then builds one style per entry in the machine's
	 * style list and takes each style's prices from its entry.
	 */
	public CaseStyleSet(MachineConfig config, Context context)
	{
		this.machine = config.machineName;
		Map<String, StyleGroup> groups = new LinkedHashMap<String, StyleGroup>();
		this.styles = new ArrayList<CaseStyle>();
		InputStream is = null;
		try
		{
			is = context.getAssets().open("Templates/Designer/model.json");
			JSONObject model = JsonUtils.getObject(
					JsonUtils.parseJson(StreamUtil.readString(is)),
					config.machineName);
			this.modelName = JsonUtils.getString(model, "model_name");
			this.manufacturer = JsonUtils.getString(model, "manufacturer");
			this.modelId = JsonUtils.getString(model, "model_id");
			this.mask = JsonUtils.getString(model, "mask");
			this.background = JsonUtils.getString(model, "background");
			this.effect = JsonUtils.getString(model, "effect");
			this.icon = JsonUtils.getString(model, "icon");
			// getIdentifier returns 0 when no drawable has that name.
			this.iconRes = context.getResources().getIdentifier(this.icon,
					"drawable", context.getPackageName()); // 图标
			JSONObject size = JsonUtils.getObject(model, "model_size");
			this.width = JsonUtils.getInt(size, "width");
			this.height = JsonUtils.getInt(size, "height");
		} catch (IOException e)
		{
			// A read failure leaves the model fields unset, and construction continues with the
			// style file.
			e.printStackTrace();
		} finally
		{
			if (is != null)
				try
				{
					is.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		}

		try
		{
			is = context.getAssets().open("Templates/Designer/case_style.json");
			JSONObject styleDesc = JsonUtils.parseJson(StreamUtil
					.readString(is));
			JSONObject styleInfo = JsonUtils.getObject(styleDesc, "style");
			for (StyleEntry entry : config.styleList)
			{
				JSONObject info = JsonUtils.getObject(styleInfo, entry.style);
				CaseStyle style = new CaseStyle(info);
				style.setExtraPrice((float) entry.extraPrice);
				style.setOriginalPrice((float) entry.originalPrice);
				style.setCurrentPrice((float) entry.currentPrice);
				this.styles.add(style);
				// A group is created once, on its first style, and every style is appended to its
				// group, so each group's order follows the input list.
				if (!groups.containsKey(style.getGroup()))
					groups.put(style.getGroup(), new StyleGroup(styleDesc,
							style.getGroup()));
				groups.get(style.getGroup()).addStyle(style);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (is != null)
					is.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		this.styleGroups = new ArrayList<StyleGroup>(groups.values());
		// selectedIndex is still 0 here, so the first style starts selected; an empty style list
		// makes get(0) throw IndexOutOfBoundsException.
		this.styles.get(this.selectedIndex).setSelected(true);
	}

	/**
	 * Builds styles for the given names and reads each style's prices from PrefsStore by style id
	 * instead of from a machine config.
	 */
	public CaseStyleSet(List<String> styleNames, Context context)
	{
		this.styles = new ArrayList<CaseStyle>();
		Map<String, StyleGroup> groups = new LinkedHashMap<String, StyleGroup>();
		InputStream instream = null;
		try
		{
			instream = context.getAssets().open(
					"Templates/Designer/case_style.json");
			JSONObject stylesJson = JsonUtils.parseJson(StreamUtil
					.readString(instream));
			JSONObject styleCfg = JsonUtils.getObject(stylesJson, "style");
			for (String styleName : styleNames)
			{
				JSONObject styleConfig = JsonUtils.getObject(styleCfg,
						styleName);
				CaseStyle style = new CaseStyle(styleConfig);
				style.setExtraPrice(PrefsStore.getExtraPrice(style.getId()));
				style.setOriginalPrice(PrefsStore.getOriginalPrice(style
						.getId()));
				style.setCurrentPrice(PrefsStore.getCurrentPrice(style.getId()));
				this.styles.add(style);
				if (!groups.containsKey(style.getGroup()))
					groups.put(style.getGroup(), new StyleGroup(stylesJson,
							style.getGroup()));
				groups.get(style.getGroup()).addStyle(style);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (instream != null)
					instream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		this.styles.get(this.selectedIndex).setSelected(true);
		this.styleGroups = new ArrayList<StyleGroup>(groups.values());
	}

	public CaseStyle getSelectedStyle()
	{
		return (CaseStyle) this.styles.get(this.selectedIndex);
	}

	/**
	 * Marks the style with the matching id as selected and clears all others. If the id occurs
	 * more than once, every match is flagged but the index keeps the last one.
	 */
	public void selectStyle(String id)
	{
		this.selectedIndex = 0;
		for (int i = 0; i < this.styles.size(); i++)
		{
			CaseStyle style = (CaseStyle) this.styles.get(i);
			if (style.getId().equals(id))
			{
				style.setSelected(true);
				this.selectedIndex = i;
			} else
			{
				style.setSelected(false);
			}
		}
		// With no match every flag was cleared, so this falls back to the first style; a match at
		// index 0 is simply flagged again.
		if (this.selectedIndex == 0)
			((CaseStyle) this.styles.get(0)).setSelected(true);
	}

	/**
	 * Returns the internal list itself, which the chooser adapter reads directly.
	 */
	public List<StyleGroup> getStyleGroups()
	{
		return this.styleGroups;
	}

}
