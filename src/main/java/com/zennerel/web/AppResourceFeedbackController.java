/*
 * Records a user's feedback about a customer and lists the feedback reasons a client can choose
 * from. Adding feedback checks that the user id, customer id and feedback result are present
 * before it calls the local feedback service. The reason list comes from a remote data-dictionary
 * service reached through Dubbo. Both handlers turn any exception into a logged, generic failure
 * result.
 */
package com.zennerel.web;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.pojo.BDataDictionary;
import com.cogobuy.biz.crm.service.IDataDictionaryService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceFeedback;
import com.zennerel.service.AppResourceFeedbackService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述:
 * 反馈相关api
 */
@RestController
@RequestMapping("/feedback")
public class AppResourceFeedbackController {
    private Logger log = LoggerFactory.getLogger(AppResourceFeedbackController.class);
    @Resource
    private AppResourceFeedbackService feedbackService;
    /**
     * Dubbo reference with check disabled, so the application can start even when no provider is
     * available; calls then fail at runtime and fall into the catch in list. The version must
     * match the provider's version.
     */
    @Reference(check = false, version = "1.0")
    private IDataDictionaryService dataDictionaryService;

    /**
     * 新增反馈原因操作
     *
     * @return
     */
    @PostMapping("/add")
    public ApiResult add(AppResourceFeedback appResourceFeedback) {
        // Feedback is always tied to both a user and a customer, so a missing id is rejected
        // before any service call.
        if (StringUtils.isEmpty(appResourceFeedback.getUserId()) || StringUtils.isEmpty(appResourceFeedback.getCustomerId())) {
            return ResultGenerator.genFailResult("参数错误");
        }
        // A feedback result is required as well; empty strings are rejected the same way as null.
        if (StringUtils.isEmpty(appResourceFeedback.getFeedbackResult())) {
            return ResultGenerator.genFailResult("参数错误");
        }
        try {
            feedbackService.addFeedback(appResourceFeedback);
            return ResultGenerator.genSuccessResult();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }

    }

    /**
     * 查询反馈原因字典列表
     *
     * @return
     */
    @PostMapping("/list")
    public ApiResult list() {
        try {
            Map<String, Object> result = new HashMap<>();
            //反馈原因字典
            List<BDataDictionary> feedBackList = dataDictionaryService.findFeedbackList();
            result.put("feedbackList", feedBackList);
            return ResultGenerator.genSuccessResult(result);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
    }
}
