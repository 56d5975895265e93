/*
 * Declares one mobile-and-password login that returns a key-value map; it extends no Service base.
 */
package com.zennerel.service;

import java.util.Map;

public interface AppLoginService {
	
	/**
	 * 用户密码登录
	 * @param mobile
	 * @param password
	 * @return
	 * @throws Exception 
	 */
	public Map<String,Object> login(String mobile, String password) throws Exception;
	


}
