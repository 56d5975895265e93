/*
 * Removes one condition entry from "dayCache" under the key format used by findCustoemrCodition,
 * so the next lookup for that id queries the mapper again.
 */
package com.zennerel.service.impl;

import com.zennerel.service.AppRedisCacheService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;

/**
 * 
 清空缓存
 */
@Service
public class AppRedisCacheServiceImpl implements AppRedisCacheService {

	private Logger log = LoggerFactory.getLogger(AppRedisCacheServiceImpl.class);
	
	@Override
	@CacheEvict(value = "dayCache",key="'findCustoemrCodition('+#id+')'")
	public void clearCustoemrCoditionCache(Integer id) {
		// Only logs, and the @CacheEvict annotation removes the entry when the call completes.
		log.info("清除历史联系筛选条件缓存");
	}
	
}
