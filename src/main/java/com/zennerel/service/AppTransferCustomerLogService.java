package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppTransferCustomerLog;

/**
 * 客户转赠记录表
 */
public interface AppTransferCustomerLogService extends Service<AppTransferCustomerLog> {

    /**
     * 新增
     * @param appTransferCustomerLog
     */
    public void add(AppTransferCustomerLog appTransferCustomerLog);

}
