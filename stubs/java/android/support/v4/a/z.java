/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.z: FragmentPagerAdapter
 * (support-v4 19.1.0). The library's getItem hands on to the obfuscated a(int) the app overrides.
 */
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class z extends FragmentPagerAdapter {
	public z(q fm) {
		super(fm.manager);
	}

	@Override
	public Fragment getItem(int position) {
		return a(position);
	}

	/** getItem */
	public abstract f a(int position);
}
