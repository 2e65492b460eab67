/*
 * Packet describing a logged-in user. It holds the access token, auth code, check-in values,
 * coupon counts, default address, paid and not-paid values, password, profile fields, and two int
 * _v fields beside email and phone. Every accessor stores or returns its field unchanged; only
 * toString adds behaviour, and it prints just four identity fields.
 */
package cn.cylaria.dg.api.javabeans;

public class LoginData extends ApiPacket {
	
	/** 访问码 */
	private String access_token;
	
	/** 认证码 */
	private String authcode;
	
	/** 是否签到过 */
	private int checkin;
	
	/** 签到天数 */
	private String checkin_days;
	
	/**
	 * coupon_multi is a plain int; nothing here gives it a range, and it reads as 0 when never
	 * set.
	 */
	private int coupon_multi;
		
	/** 红包数量 */
	private int coupons;
	
	/** 默认地址 */
	private String default_addr;
	
	/** 等级icon URL */
	private String level_icon_url; 
	
	/** 未支付 */
	private String not_paid;
	
	/** 已经支付 */
	private String paid;
	
	/** 密码 */
	private String password;
	
	/** 性别 */
	private String sex;
	
	/** 分享内容 */
	private String share_content;
	
	/** 总余额 */
	private String total_score;
	
	/**
	 * The user fields are mostly strings. user_email_v and user_phone_v are ints that read as 0
	 * when never set.
	 */
	private String user_email;
	private int user_email_v;
	private String user_icon_url;
	private String user_id;
	private String user_name;
	private String user_nick;
	private String user_phone;
	private int user_phone_v;
	private String user_qq;
	
	/**
	 * The getters return fields exactly as stored, with no defaults applied, so unset strings come
	 * back null.
	 */
	public String getAccess_token() {
		return access_token;
	}
	public String getAuthcode() {
		return authcode;
	}
	/**
	 * checkin is an int while checkin_days is a string. The first can be compared as a number, but
	 * the second must be parsed before any arithmetic.
	 */
	public int getCheckin() {
		return checkin;
	}
	public String getCheckin_days() {
		return checkin_days;
	}
	public int getCoupon_multi() {
		return coupon_multi;
	}
	public int getCoupons() {
		return coupons;
	}
	public String getDefault_addr() {
		return default_addr;
	}
	public String getLevel_icon_url() {
		return level_icon_url;
	}
	/**
	 * paid and not_paid are kept as strings, not counts, so any numeric use needs parsing first.
	 */
	public String getNot_paid() {
		return not_paid;
	}
	public String getPaid() {
		return paid;
	}
	public String getPassword() {
		return password;
	}
	public String getSex() {
		return sex;
	}
	public String getShare_content() {
		return share_content;
	}
	public String getTotal_score() {
		return total_score;
	}
	public String getUser_email() {
		return user_email;
	}
	public int getUser_email_v() {
		return user_email_v;
	}
	public String getUser_icon_url() {
		return user_icon_url;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_nick() {
		return user_nick;
	}
	public String getUser_phone() {
		return user_phone;
	}
	public int getUser_phone_v() {
		return user_phone_v;
	}
	public String getUser_qq() {
		return user_qq;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
	public void setCheckin(int checkin) {
		this.checkin = checkin;
	}
	public void setCheckin_days(String checkin_days) {
		this.checkin_days = checkin_days;
	}
	public void setCoupon_multi(int coupon_multi) {
		this.coupon_multi = coupon_multi;
	}
	public void setCoupons(int coupons) {
		this.coupons = coupons;
	}
	public void setDefault_addr(String default_addr) {
		this.default_addr = default_addr;
	}
	public void setLevel_icon_url(String level_icon_url) {
		this.level_icon_url = level_icon_url;
	}
	public void setNot_paid(String not_paid) {
		this.not_paid = not_paid;
	}
	public void setPaid(String paid) {
		this.paid = paid;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}
	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
	public void setUser_email_v(int user_email_v) {
		this.user_email_v = user_email_v;
	}
	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}
	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}
	public void setUser_phone_v(int user_phone_v) {
		this.user_phone_v = user_phone_v;
	}
	public void setUser_qq(String user_qq) {
		this.user_qq = user_qq;
	}
	
	@Override
	public String toString() {
		// Prints only user_id, user_nick, user_email and user_icon_url. For example, a packet with
		// only id and nick set prints
		// "LoginData=[userId=1,userNick=a,userEmail=null,user_icon_url=null]". The password,
		// access token and remaining fields never appear.
		return "LoginData=[userId="+user_id+",userNick="+user_nick+",userEmail="+user_email
				+",user_icon_url="+user_icon_url+"]";
	}
}
