/*
 * Serves app user detail, profile update and VIP rights lookup by delegating to AppUserService.
 * Each endpoint logs any exception and returns the same generic internal error message, so callers
 * never see the exception itself.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppUserVo;
import com.zennerel.service.AppUserService;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * app用户api
 */
@RestController
@RequestMapping("/user")
public class AppUserController {
	
	private final Logger log = LoggerFactory.getLogger(AppUserController.class);
	
    @Resource
    private AppUserService appUserService;

    @PostMapping("/detail")
    public ApiResult detail(String userId) {
        AppUserVo appUser;
		try {
			// A missing userId arrives here as null and is passed on unchanged; the caller gets
			// the service's view object rather than the raw AppUser.
			appUser = appUserService.getAppUserByUserId(userId);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统内部错误，请联系管理员");
		}
        return ResultGenerator.genSuccessResult(appUser);
    }

    @PostMapping("/update")
    public ApiResult update(AppUser appUser) {
        try {
        	// verifyUserInfo checks company name, name, email and position; a non-null result is a
        	// ready-made failure that is returned unchanged, while null means the update may go
        	// ahead.
        	ApiResult verifyResult = appUserService.verifyUserInfo(appUser.getCompanyName(), appUser.getName(), appUser.getEmail(), appUser.getPosition());
        	if(verifyResult != null){
        		return verifyResult;
        	}
			// The update runs only after validation has passed.
			appUserService.update(appUser);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统内部错误，请联系管理员");
		}
        return ResultGenerator.genSuccessResult();
    }
    /**
     * 查询vip特权(鉴权)
     * @param userId
     * @return
     */
    @PostMapping("findVipRights")
    public ApiResult findVipRights(String userId) {
    	Map<String, Object> resultMap = null;
    	try {
			// The map the service returns becomes the response data directly.
			resultMap = appUserService.findVipRights(userId);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统内部错误，请联系管理员");
		}
    	return ResultGenerator.genSuccessResult(resultMap);
    }
}
