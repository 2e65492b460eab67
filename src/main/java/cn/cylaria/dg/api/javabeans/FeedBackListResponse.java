/*
 * Unlike the request classes, extends ApiResponse directly and adds a name and a content string,
 * both null until set.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One feedback reply.
 */
public class FeedBackListResponse extends ApiResponse {
	private String name;
	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
