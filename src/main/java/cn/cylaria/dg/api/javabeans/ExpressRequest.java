package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the delivery of number no with company com.
 */
public class ExpressRequest extends ApiRequest {
	private String com;
	private String no;

	public String getCom() {
		return com;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}
}
