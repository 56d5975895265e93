/*
 * Exposes create, delete, update, fetch-by-id and paged listing of contact records as POST
 * endpoints under /resourceContacts. Each handler passes its bound request data straight to the
 * injected service and wraps the outcome in a success result. No handler validates input or
 * catches exceptions, so a service failure propagates out of the controller.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceContacts;
import com.zennerel.service.AppResourceContactsService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/resourceContacts")
public class AppResourceContactsController {
    @Resource
    private AppResourceContactsService appResourceContactsService;

    @PostMapping("/add")
    public ApiResult add(AppResourceContacts appResourceContacts) {
        appResourceContactsService.save(appResourceContacts);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appResourceContactsService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppResourceContacts appResourceContacts) {
        appResourceContactsService.update(appResourceContacts);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppResourceContacts appResourceContacts = appResourceContactsService.findById(id);
        return ResultGenerator.genSuccessResult(appResourceContacts);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
        // PageHelper.startPage binds paging to the current thread and applies it to the next query
        // run, so it must come directly before findAll; a query placed between them would take the
        // paging instead.
        PageHelper.startPage(page, size);
        List<AppResourceContacts> list = appResourceContactsService.findAll();
        // PageInfo reads the paging metadata, such as total count and page number, from the list
        // returned by the paged query.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
