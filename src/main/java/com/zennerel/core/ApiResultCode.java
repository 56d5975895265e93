/*
 * Response codes whose number ApiResult.setCode copies into the JSON body.
 */
package com.zennerel.core;

/**
 * 响应码枚举，参考HTTP状态码的语义
 */
public enum ApiResultCode {
    SUCCESS(200),//成功
    FAIL(400),//失败
    NOT_FOUND(404),//接口不存在
    INTERNAL_SERVER_ERROR(500);//服务器内部错误

    public int code;

    ApiResultCode(int code) {
        this.code = code;
    }
}
