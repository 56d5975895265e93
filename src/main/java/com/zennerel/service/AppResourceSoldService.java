package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppResourceSold;
import com.zennerel.model.vo.AppResourceSoldVo;

import java.util.List;

/**
 * 资源已购数据表
 */
public interface AppResourceSoldService extends Service<AppResourceSold> {

    /**
     * 获取已订阅的正式资源信息
     * @param userId
     * @return
     */
    public List<AppResourceSoldVo> findByUserId(String userId) throws Exception;
    
    /**
     * 小程序使用的获取已订阅的资源信息
     * @param resouceSold 已购资源
     * @throws ServiceException 
     */
    public void accretionResourceSold(AppResourceSold resouceSold) throws ServiceException;

}
