/*
 * MyBatis mapper for AppAccount, adding two lookups whose named parameters arrive in a map.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppAccount;

import java.util.Map;

public interface AppAccountMapper extends Mapper<AppAccount> {

	AppAccount getByMobile(Map<String, Object> map);

	AppAccount verifyMobile(Map<String, Object> map);
	
}
