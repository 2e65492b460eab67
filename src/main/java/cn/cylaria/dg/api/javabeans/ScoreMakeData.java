/*
 * Response that holds several int score amounts, a checkin_days count, a total_score and a rule
 * string, each with plain accessors.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * 积分攻略
 */
public class ScoreMakeData extends ApiResponse {
	private int checkin;//签到 增加积分
	private int checkin_days;//签到 连续次数
	/**
	 * email, phone and wx are ints, not strings, which matches their notes as score amounts.
	 */
	private int email;//邮箱 增加积分
	private int phone;//手机 增加积分
	private int register;//注册 增加积分
	private String rule;
	/**
	 * Stored as given; no method adds the other amounts into total_score, so it can differ from
	 * their sum.
	 */
	private int total_score;
	private int wx;//微信增加积分
	
	public int getCheckin() {
		return checkin;
	}
	public int getCheckin_days() {
		return checkin_days;
	}
	public int getEmail() {
		return email;
	}
	public int getPhone() {
		return phone;
	}
	public int getRegister() {
		return register;
	}
	public String getRule() {
		return rule;
	}
	public int getTotal_score() {
		return total_score;
	}
	public int getWx() {
		return wx;
	}
	public void setCheckin(int checkin) {
		this.checkin = checkin;
	}
	public void setCheckin_days(int checkin_days) {
		this.checkin_days = checkin_days;
	}
	public void setEmail(int email) {
		this.email = email;
	}
	public void setPhone(int phone) {
		this.phone = phone;
	}
	public void setRegister(int register) {
		this.register = register;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public void setTotal_score(int total_score) {
		this.total_score = total_score;
	}
	public void setWx(int wx) {
		this.wx = wx;
	}

}
