/*
 * Packet that holds an int checkin flag, a rule string and a list of ScoreSignGiftList entries.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * 签到 签到数据
 */
public class ScoreSignData extends ApiPacket {
	/**
	 * An int rather than a boolean, so any value can be stored here; it reads 0 until set.
	 */
	private int checkin;// 是否签到
	private List<ScoreSignGiftList> gift_list;// 签到礼品列表
	private String rule;
	
	public int getCheckin() {
		return checkin;
	}
	public List<ScoreSignGiftList> getGift_list() {
		return gift_list;
	}
	public String getRule() {
		return rule;
	}
	public void setCheckin(int checkin) {
		this.checkin = checkin;
	}
	public void setGift_list(List<ScoreSignGiftList> gift_list) {
		this.gift_list = gift_list;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	
}
