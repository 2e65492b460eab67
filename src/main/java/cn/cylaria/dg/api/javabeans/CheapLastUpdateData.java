package cn.cylaria.dg.api.javabeans;

/**
 * Server time and the new-item counts of the exclusive and pinkage tabs.
 */
public class CheapLastUpdateData extends ApiPacket {
	private long curtime;
	private int exclusive;
	private int pinkage;

	public long getCurtime() {
		return curtime;
	}

	public void setCurtime(long curtime) {
		this.curtime = curtime;
	}

	public int getExclusive() {
		return exclusive;
	}

	public void setExclusive(int exclusive) {
		this.exclusive = exclusive;
	}

	public int getPinkage() {
		return pinkage;
	}

	public void setPinkage(int pinkage) {
		this.pinkage = pinkage;
	}
}
