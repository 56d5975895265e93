/*
 * Saves a user's request for new resource-library criteria such as region, industry, founding
 * time, capital and staff size. The request is rejected when every criterion is missing; otherwise
 * it is passed to the interest service and a thank-you message is returned.
 */
package com.zennerel.web;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceInterest;
import com.zennerel.service.AppResourceInterestService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户反馈自身需求
 */
@RestController
@RequestMapping(value = "/resourceInterest")
public class AppResourceInterestController {
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private AppResourceInterestService appResourceInterestService;

    /**
     * 用户反馈新的资源库需求
     *
     * @return
     */
    @PostMapping(value = "/addOwnInterest")
    public ApiResult addOwnInterest(AppResourceInterest appResourceInterest) {

        //所有需求项都未填写
        if (appResourceInterest.getProvince() == null && appResourceInterest.getCity() == null && appResourceInterest.getIndustryType() == null
                && appResourceInterest.getIndustryDetail() == null && appResourceInterest.getEstablishedTime() == null
                && appResourceInterest.getCapitalCode() == null && appResourceInterest.getEmployeeNumber() == null) {
            // Reached only when all seven criteria are null; an empty string counts as filled, so
            // a form of blank strings passes this check.
            return ResultGenerator.genFailResult("您还未填写任何一项需求");
        }

        //保存用户反馈的需求
        try {
            // Only ServiceException is caught and turned into a failure result; any other
            // exception propagates out of the handler.
            appResourceInterestService.addOwnInterest(appResourceInterest);
        } catch (ServiceException e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }

        return ResultGenerator.genSuccessResult("已成功提交，感谢您的反馈");
    }
}
