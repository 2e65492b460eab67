package cn.cylaria.dg.api.javabeans;

public class PhoneCaseRequest extends ApiRequest {
	
	/**
	 * Kept as text, and its format is not checked here.
	 */
	private String last_update;

	public String getLast_update() {
		return last_update;
	}

	public void setLast_update(String last_update) {
		this.last_update = last_update;
	}
	
}
