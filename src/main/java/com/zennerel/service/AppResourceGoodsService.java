/*
 * Declares queries over resource goods settings: filtered lists, a map-shaped fetch of all goods,
 * a lookup by type, and deleteAllGoodsCache to drop cached entries. findByCondition and
 * findAllGoods throw Exception, while findByGoodsType throws ServiceException.
 */
package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppResourceGoods;

import java.util.List;
import java.util.Map;

/**
 * 资源信息代码类型参数表
 */
public interface AppResourceGoodsService extends Service<AppResourceGoods> {
    /**
     * 根据配置类型,获取对应可用的配置项
     * @param goods
     * @return
     * @throws Exception 
     */
    public List<AppResourceGoods> findByCondition(AppResourceGoods goods) throws Exception;
    
    /**
     * 查询所有当前可用数据,缓存起来
     * @param appResourceGoods
     * @return
     * @throws Exception 
     */
    public Map<String,Object> findAllGoods(AppResourceGoods appResourceGoods) throws Exception;
    
    /**
     * 删除所有资源配置项缓存
     */
    public void deleteAllGoodsCache();

    public AppResourceGoods findByGoodsType(String type) throws ServiceException;
    
    
}
