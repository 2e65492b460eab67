package cn.cylaria.dg.api.javabeans;

/**
 * Score total after an app download was rewarded.
 */
public class AppDownScoreData extends ApiPacket {
	private String total_score;

	public String getTotal_score() {
		return total_score;
	}

	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}
}
