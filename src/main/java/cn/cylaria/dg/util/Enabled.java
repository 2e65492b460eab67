/*
 * An annotation with one boolean flag, true unless set otherwise.
 */
package cn.cylaria.dg.util;

public @interface Enabled {
	public boolean enabled() default true;
}
