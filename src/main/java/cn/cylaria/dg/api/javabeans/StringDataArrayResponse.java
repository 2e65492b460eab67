package cn.cylaria.dg.api.javabeans;

/**
 * A reply whose data is a list of strings.
 */
public class StringDataArrayResponse extends DataArrayResponse<String> {
	private static final long serialVersionUID = 1L;
}
