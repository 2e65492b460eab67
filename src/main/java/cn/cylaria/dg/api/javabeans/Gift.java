package cn.cylaria.dg.api.javabeans;

/**
 * One gift of an order: its name and value.
 */
public class Gift extends ApiPacket {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
