/*
 * Offers add, delete, update, detail and paged list endpoints for app user extent records, each
 * backed directly by AppUserExtentService. Results are wrapped in a success ApiResult, and
 * exceptions are not caught here, so a service failure leaves the controller.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppUserExtent;
import com.zennerel.service.AppUserExtentService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/user/extent")
public class AppUserExtentController {
    @Resource
    private AppUserExtentService appUserExtentService;

    @PostMapping("/add")
    public ApiResult add(AppUserExtent appUserExtent) {
        // Reports success without returning the stored record or its id.
        appUserExtentService.save(appUserExtent);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appUserExtentService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppUserExtent appUserExtent) {
        appUserExtentService.update(appUserExtent);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppUserExtent appUserExtent = appUserExtentService.findById(id);
        return ResultGenerator.genSuccessResult(appUserExtent);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // PageHelper applies paging to the next query on this thread, so startPage must run
        // immediately before findAll; both parameters default to 0 when omitted.
        PageHelper.startPage(page, size);
        List<AppUserExtent> list = appUserExtentService.findAll();
        // PageInfo carries the list together with its paging totals.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
