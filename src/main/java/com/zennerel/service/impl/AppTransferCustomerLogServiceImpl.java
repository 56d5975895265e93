/*
 * Stores transfer-customer log entries: add passes the entry straight to the mapper's insert
 * rather than the inherited save, with no checks or defaults applied.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppTransferCustomerLogMapper;
import com.zennerel.model.AppTransferCustomerLog;
import com.zennerel.service.AppTransferCustomerLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppTransferCustomerLogServiceImpl extends AbstractService<AppTransferCustomerLog> implements AppTransferCustomerLogService {

    @Resource
    private AppTransferCustomerLogMapper cTransferCustomerLogMapper;

    @Override
    public void add(AppTransferCustomerLog transferCustomerLog) {
        cTransferCustomerLogMapper.insert(transferCustomerLog);
    }
}
