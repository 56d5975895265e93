// Stand-in for appleframework's base exception (library not served by any registry).
package com.appleframework.exception;

public class AppleException extends Exception {
    private static final long serialVersionUID = 1L;
    private final String code;

    public AppleException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
