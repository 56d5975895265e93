/*
 * MyBatis mapper for AppContactsRemarks, deleting and listing remarks keyed by a user id.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppContactsRemarks;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

public interface AppContactsRemarksMapper extends Mapper<AppContactsRemarks> {	
	
	void deleteByUserId(@Param("userId") String userId,@Param("remarkId") String remarkId);
	
	/**
	 * Returns a PageHelper Page, which is paged when PageHelper.startPage runs just before this
	 * call.
	 */
	Page<AppContactsRemarks> findByUserId(@Param("userId") String userId,@Param("contactsId") String contactsId);
}
