/*
 * MyBatis mapper for AppResourceInterest, adding per-user updates and lookups of the user's own
 * and latest interest entries.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceInterest;

import java.util.List;

public interface AppResourceInterestMapper extends Mapper<AppResourceInterest> {
	void updateUserOwnInterest(String userId);
	
	void updateSysInterestLast(String userId);
	
	List<AppResourceInterest> findLastByUserId(String userId);
	
	AppResourceInterest findUserOwnInterest(String userId);
	
	/**
	 * Redeclares the inherited insertSelective; the int it returns is the affected row count.
	 */
	@Override
	int insertSelective(AppResourceInterest appResourceInterest);
}
