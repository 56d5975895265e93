/*
 * Recomputes a signature for each request and lets the handler run only when it equals the sign
 * parameter. When userId is missing or empty, the built-in default secret is used; otherwise the
 * secret is derived per user. On a mismatch it writes a JSON failure result and returns false,
 * which stops Spring MVC from calling the handler.
 */
package com.zennerel.configurer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

import com.alibaba.fastjson.JSON;
import com.zennerel.core.ResultGenerator;

/**
 * 接口签名校验：参数按名排序以 key=value&amp; 拼接（不含 sign），加密钥后 MD5 大写，与 sign 比较
 */
@Component
public class SignInterceptor implements HandlerInterceptor {

    /** 带 userId 时的密钥由服务端密钥对 deviceId + userId 做 HMAC 得出，与登录返回的 secret 相同 */
    @Value("${sign.key}")
    private String signKey;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String userId = request.getParameter("userId");
        if (StringUtils.isNotEmpty(userId)) {
            secret = new HmacUtils(HmacAlgorithms.HMAC_MD5, signKey).hmacHex(request.getParameter("deviceId") + userId).toUpperCase();
        }
        // Query parameters and URL-encoded form parameters are both in this map, and getParameter
        // yields only the first value of a repeated name.
        List<String> keys = new ArrayList<String>(request.getParameterMap().keySet());
        keys.remove("sign");
        // String order is case-sensitive: for a=1, B=2, sign=x the base string is B=2&a=1 followed
        // by the secret.
        Collections.sort(keys);
        List<String> pairs = new ArrayList<String>();
        for (String key : keys) {
            pairs.add(key + "=" + request.getParameter(key));
        }
        String sign = DigestUtils.md5Hex(StringUtils.join(pairs, "&") + secret).toUpperCase();
        if (sign.equals(request.getParameter("sign"))) {
            return true;
        }
        // The HTTP status is not set, so the failure shows only as code 400 inside the body.
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-type", "application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(ResultGenerator.genFailResult("签名认证失败")));
        return false;
    }
}
