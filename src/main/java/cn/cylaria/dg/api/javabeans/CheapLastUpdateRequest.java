/*
 * Wraps one long lastaccess value that reads 0 until setLastaccess is called.
 */
package cn.cylaria.dg.api.javabeans;

/**
 * Asks what changed since lastaccess.
 */
public class CheapLastUpdateRequest extends ApiRequest {
	private long lastaccess;

	public long getLastaccess() {
		return lastaccess;
	}

	public void setLastaccess(long lastaccess) {
		this.lastaccess = lastaccess;
	}
}
