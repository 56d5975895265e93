/*
 * Exposes create, delete, update, fetch-by-id and paged listing of sold-resource records as POST
 * endpoints under /resourceSold. Each handler passes its bound request data straight to the
 * injected service and wraps the result in a success response. No handler validates input or
 * catches exceptions, so a service failure propagates out.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceSold;
import com.zennerel.service.AppResourceSoldService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/resourceSold")
public class AppResourceSoldController {
    @Resource
    private AppResourceSoldService appResourceSoldService;

    @PostMapping("/add")
    public ApiResult add(AppResourceSold appResourceSold) {
        appResourceSoldService.save(appResourceSold);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appResourceSoldService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppResourceSold appResourceSold) {
        appResourceSoldService.update(appResourceSold);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppResourceSold appResourceSold = appResourceSoldService.findById(id);
        return ResultGenerator.genSuccessResult(appResourceSold);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // startPage sets paging for the current thread and applies it to the next query, so it has
        // to come directly before findAll.
        PageHelper.startPage(page, size);
        List<AppResourceSold> list = appResourceSoldService.findAll();
        // Builds the paging metadata, such as total count and page number, from the list returned
        // by the paged query.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
