package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map in an intent extra.
 */
public class SerializableMap implements Serializable {
	private Map<String, Object> map;

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
}
