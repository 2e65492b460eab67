/*
 * Sticker group parsed from a server JSON object. Its icon and thumbnail URLs are built by
 * prefixing the base passed in, and download progress counts are kept in memory.
 */
package com.lorsatro.diy.model;

import com.lorsatro.diy.json.JsonUtils;

import org.json.JSONObject;

public class StickerGroup {

	private String name;
	private String icon_url;
	private String thumbnail_url;
	private String description;
	private int id;
	private long all;
	private long downloaded;

	/**
	 * xbase is joined by plain concatenation, so it must end exactly where the relative path
	 * begins.
	 */
	public StickerGroup(String xbase, JSONObject json) {
		this.description = JsonUtils.getString(json, "description");
		this.name = JsonUtils.getString(json, "name");
		this.id = JsonUtils.getInt(json, "id");
		this.icon_url = xbase + JsonUtils.getString(json, "icon_url");
		this.thumbnail_url = xbase + JsonUtils.getString(json, "thumbnail_url");
	}

	public long getAll() {
		return this.all;
	}

	public String getDescription() {
		return this.description;
	}

	public long getDownloaded() {
		return this.downloaded;
	}

	public String getIconUrl() {
		return this.icon_url;
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getThumbnail_url() {
		return this.thumbnail_url;
	}

	/**
	 * Arguments come downloaded first, then all; both stay 0 until this is called.
	 */
	public void setStatus(long downloaded, long all) {
		this.all = all;
		this.downloaded = downloaded;
	}

}
