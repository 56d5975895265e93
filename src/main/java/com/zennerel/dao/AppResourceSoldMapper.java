/*
 * MyBatis mapper for AppResourceSold, adding a user's list of sold resources as VO rows.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceSold;
import com.zennerel.model.vo.AppResourceSoldVo;

import java.util.List;

public interface AppResourceSoldMapper extends Mapper<AppResourceSold> {
	
	List<AppResourceSoldVo> findByUserId(String userId) throws Exception;
}
