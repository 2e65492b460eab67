/*
 * Holds one message as plain get/set pairs: id and title as strings, type and state as ints, and a
 * selection flag.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One user message; state 0 is unread, slected marks it in edit mode.
 */
public class UserMessageResponse extends ApiResponse {
	private String id;
	private String title;
	private int type;
	/**
	 * Only the value 0 has a meaning in this class, given by the class comment; other state values
	 * are just stored.
	 */
	private int state;
	/**
	 * Starts false, so a message built from a response is unselected until setSlected(true) is
	 * called.
	 */
	private boolean slected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isSlected() {
		return slected;
	}

	public void setSlected(boolean slected) {
		this.slected = slected;
	}
}
