/*
 * Finds the resource bill for a customer and user by passing both ids to the mapper. The generic
 * operations come from AbstractService.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceBillMapper;
import com.zennerel.model.AppResourceBill;
import com.zennerel.service.AppResourceBillService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 实现 / AppResourceBill
 */
@Service
@Transactional
public class AppResourceBillServiceImpl extends AbstractService<AppResourceBill> implements AppResourceBillService {
         
	@Resource
	private AppResourceBillMapper cResourceBillMapper;

	@Override
	public AppResourceBill getByCustIdAndUserId(String customerId, String userId) {
		// The ids go in as customer id first, then user id, the same order as the method's own
		// parameters.
		return cResourceBillMapper.getByCustIdAndUserId(customerId, userId);
	}
}
