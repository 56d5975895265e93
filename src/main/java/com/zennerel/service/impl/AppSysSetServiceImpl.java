/*
 * Serves system settings by type from the Spring "sysSetCache", querying the mapper only on a
 * miss, and clears that whole cache on request.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppSysSetMapper;
import com.zennerel.model.AppSysSet;
import com.zennerel.service.AppSysSetService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppSysSetServiceImpl extends AbstractService<AppSysSet> implements AppSysSetService{

    private final Logger log = LoggerFactory.getLogger(getClass());
    
    @Resource
    private AppSysSetMapper appSysSetMapper;
    
    @Override
    @Cacheable(value = "sysSetCache", key = "targetClass+'.appSysSet('+#type+')'")
    public AppSysSet getAppSysSetByType(String type){
    	log.info("穿透查询app系统配置type:{}",type);
    	return appSysSetMapper.getAppSysSetByType(type);
    }

    @Override
    @CacheEvict(value = "sysSetCache", allEntries = true)
    public void deleteAppSysSetCache() {
    	log.info("清除app配置信息的缓存");
    }
}
