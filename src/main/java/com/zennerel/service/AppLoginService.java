/*
 * Declares one login by user id and device id that returns a key-value map; it extends no Service base.
 */
package com.zennerel.service;

import java.util.Map;

public interface AppLoginService {
	
	/**
	 * 用户登录
	 * @param userId
	 * @param deviceId
	 * @return
	 * @throws Exception 
	 */
	public Map<String,Object> login(String userId, String deviceId) throws Exception;
	


}
