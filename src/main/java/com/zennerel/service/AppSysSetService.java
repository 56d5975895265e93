/*
 * Declares type-keyed lookups of system settings and a cache reset.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppSysSet;

/**
 * 系统设置表
 */
public interface AppSysSetService extends Service<AppSysSet> {
	
	/**
     * 根据配置类型,获取对应可用的配置项
     * @param type
     * @return
     */
    public AppSysSet getAppSysSetByType(String type);
    
    /**
     * Takes no type argument, unlike getAppSysSetByType.
     */
    public void deleteAppSysSetCache();
}
