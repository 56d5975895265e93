/*
 * Spring-managed service for AppAlipayData records that runs each public method in a transaction.
 * Its operations are the generic ones inherited from AbstractService.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppAlipayDataMapper;
import com.zennerel.model.AppAlipayData;
import com.zennerel.service.AppAlipayDataService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppAlipayDataServiceImpl extends AbstractService<AppAlipayData> implements AppAlipayDataService {

    @Resource
    private AppAlipayDataMapper alipayDataMapper;

}
