/*
 * Response bean holding a message count and a curtime string, with a fallback when curtime is
 * missing.
 */
package cn.cylaria.dg.api.javabeans;

public class MyMessageResponse extends ApiResponse {
	private String curtime;
	private int my_message;

	/**
	 * Never returns null or an empty string. When curtime is unset or empty, it falls back to the
	 * device's current time in milliseconds as a decimal string.
	 */
	public String getCurtime() {
		return curtime != null && !curtime.equals("") ? curtime : String
				.valueOf(System.currentTimeMillis());
	}

	public int getMy_message() {
		return my_message;
	}

	public void setCurtime(String curtime) {
		this.curtime = curtime;
	}

	public void setMy_message(int my_message) {
		this.my_message = my_message;
	}

}
