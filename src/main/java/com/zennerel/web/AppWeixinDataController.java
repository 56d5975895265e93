/*
 * Offers add, delete, update, detail and paged list endpoints for the WeChat data configuration
 * records held by AppWeixinDataService. Each call is passed straight through and wrapped in a
 * success ApiResult; no exception handling happens here, so service errors propagate.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppWeixinData;
import com.zennerel.service.AppWeixinDataService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* 微信数据配置信息
*/
@RestController
@RequestMapping("/app/weixin/data")
public class AppWeixinDataController {
    @Resource
    private AppWeixinDataService appWeixinDataService;

    @PostMapping("/add")
    public ApiResult add(AppWeixinData appWeixinData) {
        // Reports success without returning the saved record or its id.
        appWeixinDataService.save(appWeixinData);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appWeixinDataService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppWeixinData appWeixinData) {
        appWeixinDataService.update(appWeixinData);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppWeixinData appWeixinData = appWeixinDataService.findById(id);
        return ResultGenerator.genSuccessResult(appWeixinData);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // PageHelper pages only the next query on the current thread, so startPage must stay
        // directly before findAll; page and size fall back to 0 when not sent.
        PageHelper.startPage(page, size);
        List<AppWeixinData> list = appWeixinDataService.findAll();
        // PageInfo wraps the list together with its paging totals.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
