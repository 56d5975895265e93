/*
 * A Spring service with two sample methods whose results are kept in the industryAndArea cache.
 * getDemoCache builds a map holding the current time and a fixed AppUser, and test2 wraps the
 * feedback list from a Dubbo data dictionary service. Each log line marks a call that missed the
 * cache and ran the method body.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.service.IDataDictionaryService;
import com.zennerel.core.AbstractService;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.AppUser;
import com.zennerel.service.IDemoService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

/**
 * Demo接口
 *
 */
@Service
@CacheConfig(cacheNames = "industryAndArea")
public class DemoServiceImpl extends AbstractService<AppDataDictionary> implements IDemoService {
	private static Logger log = LoggerFactory.getLogger(DemoServiceImpl.class);
	
	/**
	 * check = false lets the application start even when no version 1.0 provider is available at
	 * startup.
	 */
	@Reference(check = false,version = "1.0")
	private IDataDictionaryService dataDictionaryService;

	@Override
	@Cacheable(key = "targetClass+'.'+methodName+#deviceId")
    public Map<String,Object> getDemoCache(String deviceId) {
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("test", new Date());
    	AppUser user = new AppUser();
    	user.setAdminType("sss");
    	user.setCode("+86");
    	map.put("user", user);
    	log.info("穿透cache查询");
    	return map;
    }
    
    @Override
    @Cacheable(key = "targetClass+'.'+methodName")
    public Map<String,Object> test2() {
    	Map<String,Object> map = new HashMap<String,Object>();
    	
    	map.put("test", dataDictionaryService.findFeedbackList());
    	log.info("穿透cache查询");
    	return map;
    }


}
