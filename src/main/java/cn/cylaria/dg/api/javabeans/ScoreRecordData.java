/*
 * Holds one score record as five strings and two ints; score is text, so a value like 20 must be
 * converted, for example with Integer.parseInt, before it is added to a total.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One score record; type tells what it came from, luckydrawid the prize it won.
 */
public class ScoreRecordData extends ApiPacket {
	private String title;
	private String time;
	private String dec;
	private String score;
	private String icon_url;
	/**
	 * type and luckydrawid are ints and both read 0 until set; the class does not tie luckydrawid
	 * to any particular type value.
	 */
	private int type;
	private int luckydrawid;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDec() {
		return dec;
	}

	public void setDec(String dec) {
		this.dec = dec;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLuckydrawid() {
		return luckydrawid;
	}

	public void setLuckydrawid(int luckydrawid) {
		this.luckydrawid = luckydrawid;
	}
}
