/*
 * Stand-in for the push service's user tag (outside push service, not rebuilt here).
 */
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
