package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppResourceBill;

/**
 * 资源收藏夹记录表
 */
public interface AppResourceBillService extends Service<AppResourceBill> {

    /**
     * 根据资源客户ID,查询收藏夹记录
     * @param resCustId
     * @param userId
     * @return
     */
    public AppResourceBill getByCustIdAndUserId(String resCustId,String userId);
    
}
