/*
 * Exposes two GET endpoints under /demo, each building a map and wrapping it with ResultGenerator
 * as a success result. The first writes log lines at debug, info and error, then returns the demo
 * cache value for a fixed device id under key app. The second puts the feedback list from the
 * remote dictionary service under key biz and demoService.test2() under key app.
 */
package com.zennerel.web;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.pojo.BDataDictionary;
import com.cogobuy.biz.crm.service.IDataDictionaryService;
import com.zennerel.configurer.RedisService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.service.IDemoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/demo")
public class DemoController {


    private static final Logger log = LoggerFactory.getLogger(DemoController.class);

    @Resource
    private RedisService redisService;
    
	/**
	 * Dubbo injects this remote service with check=false, so startup does not fail when no
	 * provider is available, and binds only to version 1.0.
	 */
	@Reference(check=false,version="1.0")
	private IDataDictionaryService dataDictionaryService;

	@Resource
	private IDemoService demoService;
    
    @GetMapping("/log")
    public ApiResult logTest(){
        log.debug("debug  d");
        // The two {} placeholders are filled in order by the trailing arguments, so the message is
        // only formatted when info is enabled.
        log.info("info 占位符1：{}，占位符2{}","使用占位符不用+",3);
        log.error("error  e");
        Map map = new HashMap();
        map.put("app",this.demoService.getDemoCache("deviceId123"));
        return ResultGenerator.genSuccessResult(map);
    }
    
    @GetMapping("/log2")
    public ApiResult logTest2(){
        List<BDataDictionary> list = dataDictionaryService.findFeedbackList();
        Map map = new HashMap();
        map.put("biz", list);
        map.put("app",this.demoService.test2());
       return ResultGenerator.genSuccessResult(map);
    }


}
