/*
 * Stand-in for the obfuscated Gson type token that the app's response types extend (outside
 * code, not served under this name): b() is the type argument that the subclass gives.
 */
package com.d.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {

    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
