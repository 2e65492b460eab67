package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * The tips the splash screen keeps.
 */
public class TipsData extends ApiPacket {
	private List<String> tips;

	public List<String> getTips() {
		return tips;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}
}
