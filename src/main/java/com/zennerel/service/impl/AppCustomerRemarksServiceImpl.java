/*
 * Stores and lists customer remarks. add gives each remark an upper-case random UUID, saves it and
 * reads it back by that id. Delete and the paged lookup pass their arguments straight to the
 * mapper, and PageHelper applies the paging.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppCustomerRemarksMapper;
import com.zennerel.model.AppCustomerRemarks;
import com.zennerel.service.AppCustomerRemarksService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 实现 / AppCustomerRemarks
 */
@Service
@Transactional
public class AppCustomerRemarksServiceImpl extends AbstractService<AppCustomerRemarks> implements AppCustomerRemarksService {

	@Resource
	private AppCustomerRemarksMapper  customerRemarksMapper;
	
	
	/**
	 * 新增客户备注
	 *
	 * @param customerRemarks
	 */
	@Override
	public AppCustomerRemarks add(AppCustomerRemarks customerRemarks) {
		String remarksId = UUID.randomUUID().toString().toUpperCase();
		customerRemarks.setRemarksId(remarksId);
		this.save(customerRemarks);
		// Reading back by the new id returns the stored row rather than the caller's object.
		return this.findById(remarksId);
	}

	@Override
	public void deleteByUserId(String userId,String remarkId) {
		customerRemarksMapper.deleteByUserId(userId, remarkId);
	}


	/**
	 * 查询客户所有的备注
	 */
	@Override
	public Page<AppCustomerRemarks> findByUserId(Integer pageNo, Integer pageSize,String userId,String customerId) {
		// startPage applies only to the next query, so it must stay right before the mapper call.
		PageHelper.startPage(pageNo,pageSize);
		return customerRemarksMapper.findByUserId(userId, customerId);
	}
	
}
