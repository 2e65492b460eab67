/*
 * Describes one product line of an order with ids, texts, a unit price, a thumbnail, a quantity
 * and a state. Nine fields are strings, and num and state are ints that read 0 before they are
 * set. No line total is stored, so callers must derive it.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * One product line of an order.
 */
public class OrderProductList extends ApiPacket {
	private String item_id;
	private String model_id;
	private String model_name;
	private String item_desc;
	/**
	 * unit_price is a string; a line total is unit_price parsed and multiplied by num, so 25.50
	 * times 2 gives 51.00.
	 */
	private String unit_price;
	private String classify_id;
	private String type;
	private String group_name;
	private String thumbnail;
	private int num;
	/**
	 * state is a bare int with no named constants here, and it reads 0 until setState is called.
	 */
	private int state;

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getModel_id() {
		return model_id;
	}

	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}

	public String getModel_name() {
		return model_name;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public String getItem_desc() {
		return item_desc;
	}

	public void setItem_desc(String item_desc) {
		this.item_desc = item_desc;
	}

	public String getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	public String getClassify_id() {
		return classify_id;
	}

	public void setClassify_id(String classify_id) {
		this.classify_id = classify_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
