/*
 * Response that holds three ints: month_payin, month_payout and total_score.
 */
package cn.cylaria.dg.api.javabeans;

public class ScoreRecordMonthData extends ApiResponse{

	private int month_payin;
	private int month_payout;
	/**
	 * Stored on its own; the class never works out total_score from the two monthly values, and
	 * all three read 0 until set.
	 */
	private int total_score;
	
	public int getMonth_payin() {
		return month_payin;
	}
	public int getMonth_payout() {
		return month_payout;
	}
	public int getTotal_score() {
		return total_score;
	}
	public void setMonth_payin(int month_payin) {
		this.month_payin = month_payin;
	}
	public void setMonth_payout(int month_payout) {
		this.month_payout = month_payout;
	}
	public void setTotal_score(int total_score) {
		this.total_score = total_score;
	}
	
}
