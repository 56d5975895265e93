/*
 * Exposes create, delete, update, detail and paged-list operations for AppAccount records as POST
 * endpoints under /account. Each handler delegates straight to AppAccountService and wraps the
 * outcome with ResultGenerator. None of the handlers catch exceptions, so service failures
 * propagate to Spring's error handling.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppAccount;
import com.zennerel.service.AppAccountService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account")
public class AppAccountController {
	
    @Resource
    private AppAccountService appAccountService;

    @PostMapping("/add")
    public ApiResult add(AppAccount appAccount) {
    	appAccountService.save(appAccount);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
    	appAccountService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppAccount appAccount) {
    	appAccountService.update(appAccount);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
    	AppAccount appAccount = appAccountService.findById(id);
        return ResultGenerator.genSuccessResult(appAccount);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // PageHelper applies these page settings to the next query issued on this thread, so
        // findAll must be the very next query run. The defaults of 0 are passed through unchanged.
        PageHelper.startPage(page, size);
        List<AppAccount> list = appAccountService.findAll();
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
    
}
