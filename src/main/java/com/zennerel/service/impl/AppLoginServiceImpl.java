/*
 * Logs a user in. It writes the login time to the user row, then returns the user's info, resource
 * set and a secret tied to the device. The secret is HMAC-MD5 over deviceId followed by userId,
 * keyed with sign.key and upper-cased hex. The same device and user therefore get the same secret
 * as long as the key does not change.
 */
package com.zennerel.service.impl;

import com.zennerel.model.AppResourceSet;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppUserVo;
import com.zennerel.service.AppLoginService;
import com.zennerel.service.AppResourceSetService;
import com.zennerel.service.AppUserService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 客户端登录Service
 *
 */
@Service
@Transactional
public class AppLoginServiceImpl implements AppLoginService {
	
	private final Logger log = LoggerFactory.getLogger(AppLoginServiceImpl.class);
	
	@Resource
	private AppUserService      appUserService;
	
	@Resource
	private AppResourceSetService  appResourceSetService;

	/** 用户签名密钥由服务端密钥对设备号和用户编号做 HMAC 得出 */
	@Value("${sign.key}")
	private String signKey;
	
	@Override
	public Map<String, Object> login(String userId, String deviceId) throws Exception {
		Map<String,Object> map=new HashMap<String,Object>();
		// A missing user makes the next line throw NullPointerException before anything is
		// written.
		AppUser appUser = appUserService.findById(userId);
		appUser.setUserId(userId);
		appUser.setLoginTime(new Date());
		appUserService.update(appUser);
		// The user info is loaded after the login-time update.
		AppUserVo appUserVo = appUserService.getAppUserByUserId(userId);
		AppResourceSet appResourceSet = appResourceSetService.findBy("userId",userId);
		map.put("userInfo", appUserVo);
		map.put("resourceSet", appResourceSet);
		// The device id and user id are joined with no separator before hashing, and the hex is
		// upper-cased.
		String secret = new HmacUtils(HmacAlgorithms.HMAC_MD5, signKey).hmacHex(deviceId+userId).toUpperCase();
		map.put("secret", secret);
		return map;
	}
	
	
}
