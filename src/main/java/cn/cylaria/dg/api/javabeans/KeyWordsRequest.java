package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the search words that go with q.
 */
public class KeyWordsRequest extends ApiRequest {
	private String q;

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}
}
