/*
 * Packet that holds one detail record: seven int counters and times, six display strings, and
 * winninguser as a list of strings. Accessors store and return values unchanged, so the ints read
 * 0 and the strings and the list read null until set.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * 秒杀详情数据
 */
public class PrizeDetailData extends ApiPacket{
	
	//seckill_time : 点
	//remaining_time : 秒剩余时间
	//price : 每元秒杀价格
	//score : 每次消耗积分数量
	//num : 用户秒杀次数
	//contact : 已秒杀用户数量
	//status : 1：未开始 2：开始 3：已结束
	//title : 标题
	//icon_pic : 详情顶部广告
	//default_pic : 默认头像
	//shareurl : 分享
	//image_text : 图片文字信息
	//rule : 活动规则，简单描述
	//winninguser : 获奖用户手机号等信息 [  店铺名称   手机号   折扣   动力值   剩余价格 ]
	
	private int seckill_time;
	/**
	 * Being an int, this holds only whole units; the note above gives the unit as seconds.
	 */
	private int remaining_time;
	/**
	 * An int, so fractional prices cannot be stored here, unlike the string prices in other
	 * classes of this package.
	 */
	private int price;
	private int score; 
	private int num; 
	private int contact; 
	/**
	 * Any int is accepted; the code does not limit this to the three values noted above, and the
	 * default 0 matches none of them.
	 */
	private int status;
	private String title;
	private String icon_pic; 
	private String default_pic; 
	private String shareurl; 
	private String image_text; 
	private String rule;
	/**
	 * Each entry is one whole String; the code does not split it into the bracketed parts listed
	 * above, so the caller must parse that layout itself.
	 */
	private List<String> winninguser;
	public int getContact() {
		return contact;
	}
	public String getDefault_pic() {
		return default_pic;
	}
	public String getIcon_pic() {
		return icon_pic;
	}
	public String getImage_text() {
		return image_text;
	}
	public int getNum() {
		return num;
	}
	public int getPrice() {
		return price;
	}
	public int getRemaining_time() {
		return remaining_time;
	}
	public String getRule() {
		return rule;
	}
	public int getScore() {
		return score;
	}
	public int getSeckill_time() {
		return seckill_time;
	}
	public String getShareurl() {
		return shareurl;
	}
	public int getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it also show up in this object.
	 */
	public List<String> getWinninguser() {
		return winninguser;
	}
	public void setContact(int contact) {
		this.contact = contact;
	}
	public void setDefault_pic(String default_pic) {
		this.default_pic = default_pic;
	}
	public void setIcon_pic(String icon_pic) {
		this.icon_pic = icon_pic;
	}
	public void setImage_text(String image_text) {
		this.image_text = image_text;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setRemaining_time(int remaining_time) {
		this.remaining_time = remaining_time;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSeckill_time(int seckill_time) {
		this.seckill_time = seckill_time;
	}
	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWinninguser(List<String> winninguser) {
		this.winninguser = winninguser;
	}
	
}
