/*
 * Plain bean for one user comment: its text, posting time, avatar URL and nickname, with no base
 * class and no validation.
 */
package cn.cylaria.dg.api.javabeans;

/* 用户点评数据 */
public class UserComment {

	/* 点评内容*/
	private String content;
	/* 发表时间 */
	private long time;
	/* 头像 */
	private String user_icon_url;
	/* 昵称 */
	private String user_nick;
	public String getContent() {
		return content;
	}
	/**
	 * time is a long whose unit this class does not fix, and it is 0 until set.
	 */
	public long getTime() {
		return time;
	}
	public String getUser_icon_url() {
		return user_icon_url;
	}
	public String getUser_nick() {
		return user_nick;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}
	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}
	
	
}
