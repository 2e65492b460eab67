/*
 * Response bean for a user system message that adds text and title strings to ApiResponse; both
 * start null and are stored as given.
 */
package cn.cylaria.dg.api.javabeans;

/* 用户系统消息 响应数据  */
public class UserSysMessageResponse extends ApiResponse {
	/* 消息文字 */
	private String image_text;
	/* 消息主题 */
	private String title;
	public String getImage_text() {
		return image_text;
	}
	public String getTitle() {
		return title;
	}
	public void setImage_text(String image_text) {
		this.image_text = image_text;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
