/*
 * A transactional Spring service for AppWeixinData records whose behaviour comes entirely from the
 * inherited AbstractService; the class itself only declares an injected AppWeixinDataMapper field.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppWeixinDataMapper;
import com.zennerel.model.AppWeixinData;
import com.zennerel.service.AppWeixinDataService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppWeixinDataServiceImpl extends AbstractService<AppWeixinData> implements AppWeixinDataService {
    @Resource
    private AppWeixinDataMapper cWeixinDataMapper;

}
