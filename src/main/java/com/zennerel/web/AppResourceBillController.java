/*
 * Exposes add, delete, update, detail and paged-list endpoints for resource bills, each passing
 * straight through to AppResourceBillService and wrapping the outcome in a success ApiResult.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceBill;
import com.zennerel.service.AppResourceBillService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/resource/bill")
public class AppResourceBillController {
    @Resource
    private AppResourceBillService appResourceBillService;

    /**
     * The bill is bound from request parameters by property name. Service exceptions are not
     * caught here and propagate out of the handler.
     */
    @PostMapping("/add")
    public ApiResult add(AppResourceBill appResourceBill) {
        appResourceBillService.save(appResourceBill);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/delete")
    public ApiResult delete(@RequestParam String id) {
        appResourceBillService.deleteById(id);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/update")
    public ApiResult update(AppResourceBill appResourceBill) {
        appResourceBillService.update(appResourceBill);
        return ResultGenerator.genSuccessResult();
    }

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String id) {
        AppResourceBill appResourceBill = appResourceBillService.findById(id);
        return ResultGenerator.genSuccessResult(appResourceBill);
    }

    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size){
        // PageHelper.startPage applies to the next query on the current thread, so it must come
        // directly before findAll. page and size default to 0 and are passed on unchanged.
        PageHelper.startPage(page, size);
        List<AppResourceBill> list = appResourceBillService.findAll();
        // PageInfo wraps the paged list with totals and page numbers for the response.
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
}
