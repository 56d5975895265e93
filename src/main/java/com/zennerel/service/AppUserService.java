/*
 * Declares user operations: registration from a parameter map that returns a String, lookups by
 * user id, by account id, or by mobile with country code, a check of the profile fields
 * that returns an ApiResult, and a VIP-rights map per user. Every method declares throws
 * Exception.
 */
package com.zennerel.service;

import com.zennerel.core.ApiResult;
import com.zennerel.core.Service;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppUserVo;

import java.util.List;
import java.util.Map;

/**
 * 用户基本信息表  
 *
 */
public interface AppUserService extends Service<AppUser> {
	
	/**
	 * 从app注册新用户
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public String registerByAPP(Map<String,Object> params) throws Exception ;
	
	/**
	 * 根据用户ID获取用户等
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public AppUserVo getAppUserByUserId(String userId) throws Exception ;
	
	/**
	 * 有效用户查询
	 * @param accountId
	 * @return
	 * @throws Exception
	 */
	public List<AppUser> findVaildUser(String accountId)throws Exception;

	/**
	 * 有效用户查询
	 * @param mobile
	 * @param countryCode
	 * @return
	 * @throws Exception
	 */
	public List<AppUser> findVaildUserByMobile(String mobile, String countryCode)throws Exception;

	/**
	 * 校验用户信息
	 * @param companyName
	 * @param userName
	 * @param email
	 * @param position
	 * @return
	 * @throws Exception
	 */
	public ApiResult verifyUserInfo(String companyName, String userName, String email, String position)throws Exception;

	/**
	 * Returns a key-value map for one user id; this signature does not fix the keys.
	 */
	public Map<String, Object> findVipRights(String userId) throws Exception;
}
