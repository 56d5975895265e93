/*
 * MyBatis mapper for AppUserBillInfo, redeclaring the inherited insertSelective.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppUserBillInfo;

public interface AppUserBillInfoMapper extends Mapper<AppUserBillInfo>{
	@Override
	int insertSelective(AppUserBillInfo appUserBillInfo);
}
