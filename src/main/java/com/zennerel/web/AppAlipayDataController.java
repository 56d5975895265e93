/*
 * Exposes create, delete, update, detail and paged-list operations for AppAlipayData records as
 * POST endpoints under /app/alipay/data. Each handler is a thin pass-through to
 * AppAlipayDataService, with the result wrapped by ResultGenerator. Service exceptions are not
 * caught here and propagate to Spring's error handling.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppAlipayData;
import com.zennerel.service.AppAlipayDataService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/alipay/data")
public class AppAlipayDataController {
	
    @Resource
    private AppAlipayDataService appAlipayDataService;

    @PostMapping("/add")
    public ApiResult add(AppAlipayData appAlipayData) {
    	// Success is returned whenever save returns normally; the handler does not inspect any
    	// outcome from the service.
    	appAlipayDataService.save(appAlipayData);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
    	appAlipayDataService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppAlipayData appAlipayData) {
    	appAlipayDataService.update(appAlipayData);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
    	// Whatever findById returns is placed in the result data without a check.
    	AppAlipayData appAlipayData = appAlipayDataService.findById(id);
        return ResultGenerator.genSuccessResult(appAlipayData);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // startPage is bound to the current thread and consumed by the following query, which is
        // why it sits immediately before findAll.
        PageHelper.startPage(page, size);
        List<AppAlipayData> list = appAlipayDataService.findAll();
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
    
}
