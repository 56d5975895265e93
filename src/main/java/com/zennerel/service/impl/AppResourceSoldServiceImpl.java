/*
 * Lists a user's paid resource records as view objects and stores new payment records through the
 * inherited save, logging each addition.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceSoldMapper;
import com.zennerel.model.AppResourceSold;
import com.zennerel.model.vo.AppResourceSoldVo;
import com.zennerel.service.AppResourceSoldService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceSoldServiceImpl extends AbstractService<AppResourceSold> implements AppResourceSoldService {
	
	private final Logger log = LoggerFactory.getLogger(getClass());
	 
	@Resource
	private AppResourceSoldMapper cResourceSoldMapper;

	@Override
	public List<AppResourceSoldVo> findByUserId(String userId) throws Exception {
		
		// The mapper returns AppResourceSoldVo rows directly, so no conversion happens in this
		// class.
		return cResourceSoldMapper.findByUserId(userId);
	}

	@Override
	public void accretionResourceSold(AppResourceSold appResourceSold) throws ServiceException {
		log.info("添加付费记录");
		
		// The record is saved as given; no field is filled in or checked here.
		save(appResourceSold);
	}

}
