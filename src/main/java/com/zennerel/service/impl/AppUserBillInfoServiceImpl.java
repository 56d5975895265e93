/*
 * Exposes user bill info records as a transactional Spring service; it declares no methods, so
 * every operation it offers comes from the generic AbstractService base.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppUserBillInfoMapper;
import com.zennerel.model.AppUserBillInfo;
import com.zennerel.service.AppUserBillInfoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppUserBillInfoServiceImpl extends AbstractService<AppUserBillInfo> implements AppUserBillInfoService {

    @Resource
    private AppUserBillInfoMapper cUserBillInfoMapper;
    
}
