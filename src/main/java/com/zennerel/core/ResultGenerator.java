/*
 * Builds ApiResult objects: success results carry code 200 and the default message SUCCESS, and
 * failure results carry code 400.
 */
package com.zennerel.core;

/**
 * 响应结果生成工具
 */
public class ResultGenerator {
    private static final String DEFAULT_SUCCESS_MESSAGE = "SUCCESS";

    public static ApiResult genSuccessResult() {
        return new ApiResult().setCode(ApiResultCode.SUCCESS).setMessage(DEFAULT_SUCCESS_MESSAGE);
    }

    public static ApiResult genSuccessResult(Object data) {
        return genSuccessResult().setData(data);
    }

    public static ApiResult genSuccessResult(String message, Object data) {
        // The given message replaces the default SUCCESS after the data is set.
        return genSuccessResult(data).setMessage(message);
    }

    public static ApiResult genFailResult(String message) {
        return new ApiResult().setCode(ApiResultCode.FAIL).setMessage(message);
    }

    /**
     * A String argument resolves to genFailResult(String) instead, so this overload leaves message
     * null and sets only data.
     */
    public static ApiResult genFailResult(Object data) {
        return new ApiResult().setCode(ApiResultCode.FAIL).setData(data);
    }

    public static ApiResult genFailResult(String message, Object data) {
        return genFailResult(message).setData(data);
    }
}
