/*
 * Stand-in for the obfuscated Gson entry point (outside code, not served under this name):
 * hands on to com.google.gson.Gson; a(String, Type) reads JSON into that type, a(Object) writes JSON.
 */
package com.d.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class k {

    private final Gson gson = new Gson();

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String a(Object src) {
        return gson.toJson(src);
    }
}
