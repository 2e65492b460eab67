/*
 * Wraps a list of Express steps; the list stays null until setExpress is called.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * The steps of one delivery.
 */
public class ExpressData extends ApiPacket {
	private List<Express> express;

	public List<Express> getExpress() {
		return express;
	}

	public void setExpress(List<Express> express) {
		this.express = express;
	}
}
