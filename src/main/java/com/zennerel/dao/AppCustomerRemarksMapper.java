/*
 * MyBatis mapper for AppCustomerRemarks, deleting and listing remarks keyed by a user id.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppCustomerRemarks;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

public interface AppCustomerRemarksMapper extends Mapper<AppCustomerRemarks> {	
	
	void deleteByUserId(@Param("userId") String userId,@Param("remarkId") String remarkId);
	
	/**
	 * Returns a PageHelper Page, which is paged when PageHelper.startPage runs just before this
	 * call.
	 */
	Page<AppCustomerRemarks> findByUserId(@Param("userId") String userId,@Param("customerId") String customerId);
}
