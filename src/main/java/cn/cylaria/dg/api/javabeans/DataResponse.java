package cn.cylaria.dg.api.javabeans;

/**
 * A reply whose data is one object.
 */
public class DataResponse<T> extends ApiResponse {
	private static final long serialVersionUID = 1L;

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
