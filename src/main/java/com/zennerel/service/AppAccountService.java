/*
 * Declares account operations keyed by a mobile number paired with a country code: lookup, a
 * registration check, a forgotten-password check that also takes the password, and setting or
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
     * @param countryCode 
     * @param mobile
     * @return
     * @throws Exception
     */
    AppAccount getByMobile(String countryCode, String mobile) throws Exception;

    /**
     * 注册时验证手机号
     * @param countryCode
     * @param mobile
     * @return
     * @throws Exception
     */
    AppAccount verifyMobile(String countryCode, String mobile) throws Exception;

    
    /**
     * @description 忘记密码时验证手机号和验证码
     * @param countryCode
     * @param mobile
     * @param password
     * @return 账户
     * @throws Exception
     */
    AppAccount verifyPasswordByMobile(String countryCode, String mobile, String password) throws Exception; 
    

    /**
     * 完成注册时设置密码
     * 设置密码
     * @param newPassword
     * @param countryCode 手机国家码
     * @param mobile
     * @throws Exception
     */
	public void setPashword(String newPassword, String countryCode, String mobile) throws Exception;

	
    /**
     * @description 忘记密码后重操作
     * @param account 用户账户 
     * @throws Exception
     */
    void changePashword(AppAccount account) throws Exception;
}
