/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.aa: the support
 * FragmentTransaction (support-v4 19.1.0), handing on to the real transaction it wraps.
 */
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class aa {
	private final FragmentTransaction transaction;

	aa(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** hide */
	public aa b(f fragment) {
		transaction.hide(fragment);
		return this;
	}

	/** show */
	public aa c(f fragment) {
		transaction.show(fragment);
		return this;
	}

	/** add */
	public aa a(int containerViewId, Fragment fragment) {
		transaction.add(containerViewId, fragment);
		return this;
	}

	/** replace */
	public aa b(int containerViewId, f fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	/** commit */
	public int a() {
		return transaction.commit();
	}

	/** commitAllowingStateLoss */
	public int b() {
		return transaction.commitAllowingStateLoss();
	}
}
