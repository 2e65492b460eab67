/*
 * Stand-in for the obfuscated Gson field annotation (outside code, not served under this name):
 * a marker on fields that take part in JSON, given with no name or value; Gson's default
 * binding, which com.d.a.k hands on to, reads and writes such fields under their own names.
 */
package com.d.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
