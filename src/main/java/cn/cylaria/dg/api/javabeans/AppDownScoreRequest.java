package cn.cylaria.dg.api.javabeans;

/**
 * Reports a finished app download for its score.
 */
public class AppDownScoreRequest extends ApiRequest {
	private int apk_id;

	public int getApk_id() {
		return apk_id;
	}

	public void setApk_id(int apk_id) {
		this.apk_id = apk_id;
	}
}
