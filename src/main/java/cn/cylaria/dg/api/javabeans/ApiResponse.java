package cn.cylaria.dg.api.javabeans;

/**
 * The server's reply: status 1 is success, anything else comes with a message.
 */
public class ApiResponse extends ApiPacket {
	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
