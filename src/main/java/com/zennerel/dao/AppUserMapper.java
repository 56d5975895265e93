/*
 * MyBatis mapper for AppUser, adding app registration from a parameter map, a VO lookup by user
 * id, valid-user queries and a company name check.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppUserVo;

import java.util.List;
import java.util.Map;

public interface AppUserMapper extends Mapper<AppUser> {
	/**
	 * APP 注册
	 * @param parms
	 * @throws Exception
	 */
	void registerByAPP(Map<String,Object> parms) throws Exception;
	
	/**
	 * APP 根据用户id 查询用户信息
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	AppUserVo getAppUserByUserId(String userId) throws Exception;

	/**
	 *查询有效的用户
	 * @param accountId
	 * @return
	 * @throws Exception
	 */
	List<AppUser> findVaildUser(String accountId) throws Exception;
	
	/**
	 * Parameters come in a map keyed by the names the statement reads.
	 */
	List<AppUser> findVaildUserByMobile(Map<String, Object> parms) throws Exception;
	
	Integer isCompanyRepeat(String companyName) throws Exception;


}
