/*
 * Packet that holds seven strings, among them checkin_days, socre and total_score, plus describe
 * and three share fields; each accessor reads or writes one field unchanged.
 */
package cn.cylaria.dg.api.javabeans;

public class SignInData extends ApiPacket {
	
	/**
	 * The counts here are strings, so a caller must parse checkin_days, socre or total_score
	 * before doing arithmetic, and that parse fails on an empty or non-numeric value.
	 */
	private String checkin_days;
	private String describe;
	private String share;
	private String share_image;
	private String share_url;
	/**
	 * Spelled socre, with accessors getSocre and setSocre, so JavaBeans introspection sees a
	 * property named socre.
	 */
	private String socre;
	private String total_score;
	public String getCheckin_days() {
		return checkin_days;
	}
	public String getDescribe() {
		return describe;
	}
	public String getShare() {
		return share;
	}
	public String getShare_image() {
		return share_image;
	}
	public String getShare_url() {
		return share_url;
	}
	public String getSocre() {
		return socre;
	}
	public String getTotal_score() {
		return total_score;
	}
	public void setCheckin_days(String checkin_days) {
		this.checkin_days = checkin_days;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setShare(String share) {
		this.share = share;
	}
	public void setShare_image(String share_image) {
		this.share_image = share_image;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public void setSocre(String socre) {
		this.socre = socre;
	}
	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}

}
