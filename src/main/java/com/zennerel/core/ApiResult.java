/*
 * Response body holding a numeric code, a message and data. Each setter returns this so
 * ResultGenerator can chain them, and setCode takes an ApiResultCode but stores only its number.
 */
package com.zennerel.core;

/**
 * 统一API响应结果封装
 */
public class ApiResult {
    private int code;
    private String message;
    private Object data;

    public ApiResult setCode(ApiResultCode resultCode) {
        this.code = resultCode.code;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ApiResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public Object getData() {
        return data;
    }

    public ApiResult setData(Object data) {
        this.data = data;
        return this;
    }
}
