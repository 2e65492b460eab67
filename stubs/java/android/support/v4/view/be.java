/*
 * Stand-in for the obfuscated support-library name android.support.v4.view.be: ViewPager's page
 * listener (support-v4 19.1.0, ViewPager.OnPageChangeListener), so the real ViewPager accepts it.
 */
package android.support.v4.view;

public interface be extends ViewPager.OnPageChangeListener {
}
