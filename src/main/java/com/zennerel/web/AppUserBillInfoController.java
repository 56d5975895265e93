/*
 * Offers add, delete, update, detail and paged list endpoints for app user billing info records.
 * Each endpoint is a direct call into AppUserBillInfoService whose result is wrapped in a success
 * ApiResult. No method catches exceptions, so service failures propagate out of the controller.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppUserBillInfo;
import com.zennerel.service.AppUserBillInfoService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * app用户开票信息
 */
@RestController
@RequestMapping("/app/user/bill/info")
public class AppUserBillInfoController {
    @Resource
    private AppUserBillInfoService appUserBillInfoService;

    @PostMapping("/add")
    public ApiResult add(AppUserBillInfo appUserBillInfo) {
        // Reports success without returning the saved record or its id.
        appUserBillInfoService.save(appUserBillInfo);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appUserBillInfoService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppUserBillInfo appUserBillInfo) {
        appUserBillInfoService.update(appUserBillInfo);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppUserBillInfo appUserBillInfo = appUserBillInfoService.findById(id);
        return ResultGenerator.genSuccessResult(appUserBillInfo);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // PageHelper pages the next query run on the current thread, so startPage must come
        // directly before findAll; page and size both default to 0 when absent.
        PageHelper.startPage(page, size);
        List<AppUserBillInfo> list = appUserBillInfoService.findAll();
        // PageInfo wraps the returned list together with its paging totals.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
