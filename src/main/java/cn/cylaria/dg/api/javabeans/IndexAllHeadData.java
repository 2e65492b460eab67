/*
 * Response holding lists of Cates, FocusPic, Imgs, Recommend and Seckill entries, plus remaining
 * time, seckill time and three tip strings. Only getSeckill_time changes a value on the way out;
 * every other accessor passes its field through unchanged, and list setters keep the caller's list
 * rather than a copy.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * 首页头文件数据
 */
public class IndexAllHeadData extends ApiResponse {
	private List<Cates> cates;
	private List<FocusPic> focuspic;
	private List<Imgs> imgs;
	private List<Recommend> recommend;
	/**
	 * remaining_time is a plain string with no default, unlike seckill_time.
	 */
	private String remaining_time;
	private List<Seckill> seckill;
	private String seckill_time;
	private String tip;
	private String tip2;
	private String updatetip;
	public List<Cates> getCates() {
		return cates;
	}
	public List<FocusPic> getFocuspic() {
		return focuspic;
	}
	public List<Imgs> getImgs() {
		return imgs;
	}
	public List<Recommend> getRecommend() {
		return recommend;
	}
	public String getRemaining_time() {
		return remaining_time;
	}
	public List<Seckill> getSeckill() {
		return seckill;
	}
	
	
	public String getSeckill_time() {
		// A null or empty seckill_time returns the default "7200". Any other text, including a
		// blank " " or a value such as "3600", is returned as stored.
		return (seckill_time==null||seckill_time.equals(""))?"7200":seckill_time;
	}
	public String getTip() {
		return tip;
	}
	public String getTip2() {
		return tip2;
	}
	public String getUpdatetip() {
		return updatetip;
	}
	public void setCates(List<Cates> cates) {
		this.cates = cates;
	}
	public void setFocuspic(List<FocusPic> focuspic) {
		this.focuspic = focuspic;
	}
	public void setImgs(List<Imgs> imgs) {
		this.imgs = imgs;
	}
	public void setRecommend(List<Recommend> recommend) {
		this.recommend = recommend;
	}
	public void setRemaining_time(String remaining_time) {
		this.remaining_time = remaining_time;
	}
	public void setSeckill(List<Seckill> seckill) {
		this.seckill = seckill;
	}
	public void setSeckill_time(String seckill_time) {
		this.seckill_time = seckill_time;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setTip2(String tip2) {
		this.tip2 = tip2;
	}
	public void setUpdatetip(String updatetip) {
		this.updatetip = updatetip;
	}
	
}
