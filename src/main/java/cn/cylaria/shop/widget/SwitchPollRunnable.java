/*
 * Animation loop: while the switch's animating flag is set, each run advances one step and reposts
 * itself for the next frame.
 */
package cn.cylaria.shop.widget;

final class SwitchPollRunnable implements Runnable {
	final SwitchButton switchButton;
	
	SwitchPollRunnable(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}
	
	public void run() {
		if (switchButton.animating) {
			switchButton.animateStep();
			switchButton.postFrame(this);
		}
	}
}
