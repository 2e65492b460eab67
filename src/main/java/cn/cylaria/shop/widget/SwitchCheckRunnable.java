/*
 * Deferred task that sets the given SwitchButton's checked state to the value captured at
 * construction.
 */
package cn.cylaria.shop.widget;

class SwitchCheckRunnable  implements Runnable {
	final SwitchButton switchButton;
	private final boolean checked;
	
	SwitchCheckRunnable(SwitchButton switchButton, boolean checked) {
		this.switchButton = switchButton;
		this.checked = checked;
	}
	
	public void run() {
		switchButton.setChecked(checked);
	}
}
