/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.k: the support
 * FragmentActivity (support-v4 19.1.0, android.support.v4.app.FragmentActivity).
 */
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class k extends FragmentActivity {
	/** getSupportFragmentManager */
	public q e() {
		return new q(getSupportFragmentManager());
	}
}
