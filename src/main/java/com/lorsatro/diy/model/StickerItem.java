/*
 * Single sticker stored in a local table through ORMLite and filled from server JSON. sticker_id
 * is the primary key, so a second item with the same id maps to the same row.
 */
package com.lorsatro.diy.model;

import com.j256.ormlite.field.DatabaseField;
import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

public class StickerItem {
	@DatabaseField
	public int status = 0;
	@DatabaseField
	public String raw;
	@DatabaseField(id = true, index = true)
	private int sticker_id;
	@DatabaseField
	private int group_id;
	@DatabaseField
	private String image_md5;
	@DatabaseField
	private String image_url;

	/**
	 * Prefixes xbase to image_url. status and raw keep their defaults, 0 and null, until they are
	 * set.
	 */
	public StickerItem(String xbase, JSONObject json) {
		this.sticker_id = JsonUtils.getInt(json, "id");
		this.group_id = JsonUtils.getInt(json, "group_id");
		this.image_md5 = JsonUtils.getString(json, "image_md5");
		this.image_url = xbase + JsonUtils.getString(json, "image_url");
	}

	/**
	 * No-argument constructor that ORMLite uses when it builds objects from rows read from the
	 * table.
	 */
	public StickerItem() {
	}

	public int getGroupId() {
		return this.group_id;
	}

	public int getId() {
		return this.sticker_id;
	}

	public String getImageMd5() {
		return this.image_md5;
	}

	public String getImageUrl() {
		return this.image_url;
	}

	public String getRaw() {
		return this.raw;
	}

	public int getStatus() {
		return this.status;
	}

	public void setRaw(String raw) {
		this.raw = raw;
	}

	public void setStatus(int s) {
		this.status = s;
	}

}
