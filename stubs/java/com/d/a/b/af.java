/*
 * Stand-in for the obfuscated Gson primitive-type helper (outside code, not served under this name):
 * hands on to com.google.gson.internal.Primitives; a(Type) is "primitive", b(Type) is "primitive wrapper".
 */
package com.d.a.b;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class af {

    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }

    public static boolean b(Type type) {
        return Primitives.isWrapperType(type);
    }
}
