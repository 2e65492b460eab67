/*
 * Holds one delivery step as two strings, time and context; time is kept unparsed, in whatever
 * format it is given.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One step of a delivery.
 */
public class Express extends ApiPacket {
	private String time;
	private String context;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
