/*
 * Stand-in for an obfuscated outside JSON field marker (not served under this name): marks a
 * field its JSON form carries, like JsonField (PhotoCard.quarks). Read at run time.
 */
package com.c.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
