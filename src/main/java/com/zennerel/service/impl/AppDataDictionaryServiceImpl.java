/*
 * Keeps industry and area maps per device in the Spring cache "dayCache" and reads dictionary
 * conditions through it. saveOrUpdateIndustryArea only stores its map argument under the device
 * id. getIndustryArea returns the cached map, and its body runs only on a cache miss. Condition
 * lookups are cached under the key 'findCustoemrCodition(id)', the same key that
 * AppRedisCacheServiceImpl evicts.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppDataDictionaryMapper;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.vo.AppDataDictionaryVO;
import com.zennerel.service.AppDataDictionaryService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 实现 / AppDataDictionary
 */
@Service
@Transactional
@CacheConfig(cacheNames="dayCache")
public class AppDataDictionaryServiceImpl extends AbstractService<AppDataDictionary> implements AppDataDictionaryService {
	
	private Logger log = LoggerFactory.getLogger(AppDataDictionaryServiceImpl.class);

	@Resource
	private AppDataDictionaryMapper bDataDictionaryMapper;

	@Override
	@CachePut(key="#deviceId")
	public Map<String, String> saveOrUpdateIndustryArea(String deviceId,Map<String, String> map) {
		  System.out.println("为key为"+deviceId+"数据做了缓存");
		// @CachePut always runs the method and caches the returned map under the device id,
		// replacing any earlier map.
		return map;
	}

	/**
	 * 取数据(在缓存中拿值)
	 * 
	 * 缓存中有值时直接返回缓存，否则返回空map
	 */
	@Override
	@Cacheable(key="#deviceId")
	public Map<String, String> getIndustryArea(String deviceId) {
		// On a miss, this empty map is returned and also cached, so later calls get it until a put
		// replaces it.
		Map<String,String> map=new HashMap<>();
		System.out.println("为key为"+deviceId+"数据无缓存数据");
		return map;
	}

	//潜在客户筛选条件
	@Override
	@Cacheable(key="'findCustoemrCodition('+#id+')'")
	public AppDataDictionaryVO findCustoemrCodition(Integer id) {
		log.info("缓存潜在客户筛选条件");
		return bDataDictionaryMapper.findCondition(id);
	}

	@Override
	public AppDataDictionary findPByCondition(AppDataDictionary appDataDictionary) {
		// Not cached, so each call queries the mapper.
		return bDataDictionaryMapper.findPByCondition(appDataDictionary);
	}

}
