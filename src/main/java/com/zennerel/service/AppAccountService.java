/*
 * Declares account operations keyed by a mobile number paired with a country code: lookup, a
 * registration check, a forgotten-password check that also takes a message string, and setting or
 * changing the password. Every method here declares throws Exception, so callers must handle or
 * propagate it.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppAccount;

/**
 * Extends Service with AppAccount as its type argument, so the inherited generic operations work
 * on AppAccount.
 */
public interface AppAccountService extends Service<AppAccount> {
    
    /**
     * 根据手机号和国家码查询账户
     * @param mobile
     * @param countryCode 
     * @return
     * @throws Exception
     */
    AppAccount getByMobile(String mobile, String countryCode) throws Exception;

    /**
     * 注册时验证手机号
     * @param mobile
     * @param countryCode
     * @return
     * @throws Exception
     */
    AppAccount verifyMobile(String mobile, String countryCode) throws Exception;

    
    /**
     * @description 忘记密码时验证手机号和验证码
     * @param mobile
     * @param message
     * @param countryCode
     * @return 账户
     * @throws Exception
     */
    AppAccount verifyPasswordByMobile(String mobile, String message, String countryCode) throws Exception; 
    

    /**
     * 完成注册时设置密码
     * 设置密码
     * @param mobile
     * @param password
     * @param countryCode 手机国家码
     * @throws Exception
     */
	public void setPashword(String mobile, String password, String countryCode) throws Exception;

	
    /**
     * @description 忘记密码后重操作
     * @param account 用户账户 
     * @throws Exception
     */
    void changePashword(AppAccount account) throws Exception;
}
