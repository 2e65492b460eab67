/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.q: the support
 * FragmentManager (support-v4 19.1.0), handing on to the real manager it wraps.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class q {
	final FragmentManager manager;

	public q(FragmentManager manager) {
		this.manager = manager;
	}

	/** beginTransaction */
	public aa a() {
		return new aa(manager.beginTransaction());
	}

	/** findFragmentById */
	public f a(int id) {
		return (f) manager.findFragmentById(id);
	}
}
