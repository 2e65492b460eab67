/*
 * Response describing one event: an int id, image and url strings, and a long remaining value. The
 * getters return exactly what the setters stored.
 */
package cn.cylaria.dg.api.javabeans;

public class EventData extends ApiResponse {
	private int id;
	private String image;
	private long remaining;
	private String url;
	public int getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public long getRemaining() {
		return remaining;
	}
	public String getUrl() {
		return url;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setRemaining(long remaining) {
		this.remaining = remaining;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
