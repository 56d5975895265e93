/*
 * Updates a user's resource-library settings and reads them back by user id. The update requires a
 * settings id and passes the bound object to the settings service. The lookup requires a user id.
 * Both handlers turn a service exception into a generic failure result.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceSet;
import com.zennerel.service.AppResourceSetService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述:
 * 配置相关api
 */
@RestController
@RequestMapping("/resourceSet")
public class AppResourceSetController {

    private final Logger log = LoggerFactory.getLogger(AppResourceSetController.class);
    @Resource
    private AppResourceSetService appResourceSetService;

    /**
     * 修改配置信息
     *
     * @return
     */
    @PostMapping("/update")
    public ApiResult update(AppResourceSet appResourceSet) {
        // The settings id identifies the record to change, so a request without it is rejected
        // before the service is called.
        if (StringUtils.isEmpty(appResourceSet.getResourceSetId())) {
            return ResultGenerator.genFailResult("参数错误");
        }
        try {
            // The service returns the updated settings, but this handler ignores them and only
            // reports success.
            appResourceSetService.updateResourceSet(appResourceSet);
            return ResultGenerator.genSuccessResult("保存成功");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }

    }


    /**
     * 根据用户id进行用户配置信息查询
     *
     * @return
     */
    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String userId) {
        // Empty or missing user ids are rejected before the lookup.
        if (StringUtils.isEmpty(userId)) {
            return ResultGenerator.genFailResult("参数错误");
        }
        try {
            AppResourceSet appResourceSet = appResourceSetService.getByUserId(userId);
            return ResultGenerator.genSuccessResult(appResourceSet);
        } catch (Exception e) {
            // This catch returns the generic failure result without logging the exception, unlike
            // the update handler.
            return ResultGenerator.genFailResult("系统错误");
        }
    }
}
