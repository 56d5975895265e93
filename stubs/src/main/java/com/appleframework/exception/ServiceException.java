// Stand-in for appleframework's service exception (library not served by any registry).
package com.appleframework.exception;

public class ServiceException extends AppleException {
    private static final long serialVersionUID = 1L;

    public ServiceException(String code, String message) {
        super(code, message);
    }

    public ServiceException(String message) {
        super(null, message);
    }
}
