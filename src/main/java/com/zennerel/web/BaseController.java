/*
 * Base for controllers, giving them the injected RedisService, a request's client address and a
 * call limit kept in Redis as a counter and a forbidden flag per api, deviceId and mobile.
 */
package com.zennerel.web;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

import com.appleframework.exception.ServiceException;
import com.zennerel.configurer.RedisService;

/**
 * 控制器公共方法：客户端IP、接口调用频率限制
 */
public class BaseController {

    @Resource
    protected RedisService redisService;

    protected String getRemoteHost(HttpServletRequest request) {
        String ip = request.getHeader("x-forwarded-for");
        // A missing, empty or "unknown" header falls through to the next source, ending at the
        // socket address.
        if (StringUtils.isEmpty(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("X-Real-IP");
        }
        if (StringUtils.isEmpty(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        // A forwarded list keeps only the text before its first comma.
        return StringUtils.substringBefore(ip, ",").trim();
    }

    /**
     * limitCycle 分钟内最多调用 limitCount 次，超过后禁止 forbiddenCycle 分钟
     */
    protected void checkApiLimit(String deviceId, String mobile, String api, int limitCycle, int limitCount, int forbiddenCycle) throws ServiceException {
        String key = "apiLimit_" + api + "_" + deviceId + "_" + mobile;
        if (redisService.get(key + "_forbidden") != null) {
            throw new ServiceException("API_LIMIT", "操作过于频繁");
        }
        Integer count = (Integer) redisService.get(key);
        count = count == null ? 1 : count + 1;
        // With limitCount 3 the first three calls store 1, 2 and 3; the fourth finds 4 > 3, drops
        // the counter, sets the forbidden flag and throws.
        if (count > limitCount) {
            redisService.remove(key);
            redisService.set(key + "_forbidden", true, Math.max(forbiddenCycle, 1) * 60L);
            throw new ServiceException("API_LIMIT", "操作过于频繁");
        }
        redisService.set(key, count, Math.max(limitCycle, 1) * 60L);
    }
}
