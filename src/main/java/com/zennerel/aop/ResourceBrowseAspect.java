/*
 * Records resource activity through CRM log services reached over Dubbo. addLog runs after
 * AppResourceCustomerServiceImpl.getInfo returns and turns the returned customer view, plus the
 * caller's user id, into a browse log row. addFindLog and addGetLog build query log rows of type
 * FIND and GET from positional join point arguments (user, ip, cookie, user agent, and for GET a
 * customer id). Both write those rows through resourceQueryLogService.
 */
package com.zennerel.aop;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.model.ResourceBrowseLog;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.pojo.CResourceQueryLog;
import com.cogobuy.biz.crm.service.IResourceBrowseLogService;
import com.cogobuy.biz.crm.service.IResourceQueryLogService;
import com.zennerel.model.vo.AppResourceCustomerVO;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 资源浏览日志
 */
@Component
@Aspect
public class ResourceBrowseAspect {

    private static Logger logger = LoggerFactory.getLogger(ResourceBrowseAspect.class);

    /**
     * With check = false, the application context can start even when no provider for this Dubbo
     * service is available yet.
     */
    @Reference(check = false, version = "1.0")
    private IResourceBrowseLogService resourceBrowseLogService;

    @Reference(check = false, version = "1.0")
    private IResourceQueryLogService  resourceQueryLogService;

    /**
     * 资源获取日志
     */
    @AfterReturning(pointcut = "execution(* com.zennerel.service.impl.AppResourceCustomerServiceImpl.getInfo(..))", returning = "resourceCustomerVO")
    public void addLog(JoinPoint jp, AppResourceCustomerVO resourceCustomerVO) {
        //获取userId
        String userId = (String) (jp.getArgs())[1];
        // Failures while building or sending the log are only logged, so the getInfo caller still
        // receives its result.
        try {
            // No row is written when getInfo returned null or when the second argument, the user
            // id, is null.
            if (userId != null && resourceCustomerVO != null) {
                ResourceBrowseLog browseLog = new ResourceBrowseLog();
                // Each id is a random UUID in upper case, so repeat visits to the same resource
                // produce separate rows.
                browseLog.setId(UUID.randomUUID().toString().toUpperCase());
                // The visit time is a string with millisecond precision in the JVM's default time
                // zone, taken when the advice runs, not when getInfo started.
                browseLog.setVisitTimeStr(DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
                browseLog.setCity(resourceCustomerVO.getCity());
                // The view's industry type and industry detail fill the log's first and second
                // industry levels.
                browseLog.setIndustryType1(resourceCustomerVO.getIndustryType());
                browseLog.setIndustryType2(resourceCustomerVO.getIndustryDetail());
                browseLog.setProvince(resourceCustomerVO.getProvince());
                browseLog.setResourceCustomerId(resourceCustomerVO.getResourceCustomerId());
                browseLog.setResourceCustomerName(resourceCustomerVO.getCustomerName());
                browseLog.setUserId(userId);
                resourceBrowseLogService.addLog(browseLog);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * 资源查询日志
     */
    public void addFindLog(JoinPoint jp) {
        // Arguments are read by position: 0 is the user, 1 the ip, 2 the cookie and 3 the user
        // agent; a call with fewer than four arguments throws here.
        BUser user = (BUser) (jp.getArgs())[0];
        String ip = (String) (jp.getArgs())[1];
        String cookie = (String) (jp.getArgs())[2];
        String userAgent = (String) (jp.getArgs())[3];
        // A null user means no row is written; a null ip, cookie or user agent is stored as given.
        if (user != null) {
            CResourceQueryLog log = new CResourceQueryLog();
            log.setUserId(user.getUserId());
            log.setCompanyId(user.getCompanyId());
            log.setCompanyName(user.getCompanyName());
            log.setBrowseType("FIND");
            // FIND rows carry no customer, while GET rows in addGetLog take one from the fifth
            // argument.
            log.setCustomerId(null);
            log.setIp(ip);
            log.setCookie(cookie);
            log.setUserAgent(userAgent);
            // This call is not wrapped in a try, unlike addLog, so an error from addEntity reaches
            // the caller.
            resourceQueryLogService.addEntity(log);
        }
    }

    /**
     * 资源获取日志
     */
    public void addGetLog(JoinPoint jp) {
        BUser user = (BUser) (jp.getArgs())[0];
        String ip = (String) (jp.getArgs())[1];
        String cookie = (String) (jp.getArgs())[2];
        String userAgent = (String) (jp.getArgs())[3];
        // The fifth argument names the customer that was fetched, so each GET row identifies which
        // resource was opened.
        String  customerId = (String) (jp.getArgs())[4];
        if (user != null) {
            CResourceQueryLog log = new CResourceQueryLog();
            log.setUserId(user.getUserId());
            log.setCompanyId(user.getCompanyId());
            log.setCompanyName(user.getCompanyName());
            log.setBrowseType("GET");
            log.setCustomerId(customerId);
            log.setIp(ip);
            log.setCookie(cookie);
            log.setUserAgent(userAgent);
            resourceQueryLogService.addEntity(log);
        }
    }

}
