package cn.cylaria.dg.api.javabeans;

import java.util.ArrayList;

/**
 * A reply whose data is a list.
 */
public class DataArrayResponse<T> extends ApiResponse {
	private static final long serialVersionUID = 1L;

	private ArrayList<T> data;

	public ArrayList<T> getData() {
		return data;
	}

	public void setData(ArrayList<T> data) {
		this.data = data;
	}
}
