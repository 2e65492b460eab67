/*
 * Checked exception carrying a message and, through the second constructor, an extra detail
 * string.
 */
package com.lorsatro.diy.components.exception;

public class ComponentException extends Exception {

    private String detail;

    public ComponentException(String message) {
        super(message);
    }

    public ComponentException(String message, String detail) {
        super(message);
        this.detail = detail;
    }
}
