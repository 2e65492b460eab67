/*
 * When run, finishes the host activity of the coupon fragment; finishWithResult posts it with a
 * delay after setting the result.
 */
package cn.cylaria.shop.fragment;

class FinishActivityTask implements Runnable {
	final CouponsCodeFragment owner;

	FinishActivityTask(CouponsCodeFragment ownerxx) {
		this.owner = ownerxx;
	}

	@Override
	public void run() {
		owner.getHostActivity().finish();
	}
}
