/*
 * Deferred task that performs a click on the given SwitchButton when run.
 */
package cn.cylaria.shop.widget;

class SwitchClickRunnable implements Runnable {
	final SwitchButton switchButton;
	
	SwitchClickRunnable(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}
	
	public void run() {

		switchButton.performClick();

	}
}
