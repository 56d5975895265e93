/*
 * Serves the app's login endpoints under /login: password login, SMS or voice captcha login,
 * sending captchas, registration, phone lookup, and setting or changing passwords. Password and
 * captcha login both check the caller first, then store a ten-minute flag in Redis keyed by area
 * code plus mobile, then load the valid users for that mobile. Exactly one user is logged in at
 * once; several users are returned so the client can call chooseCompany, which only proceeds while
 * the flag exists. Captcha checks for login, registration and password setting all go through
 * verifyAuthenticode, which wraps the remote SmsCaptchaService. Each login also tries to write a
 * remote login log, and a failure there is logged without failing the login.
 */
package com.zennerel.web;

import com.alibaba.dubbo.config.annotation.Reference;
import com.appleframework.biz.message.service.SmsCaptchaService;
import com.appleframework.exception.AppleException;
import com.appleframework.exception.ServiceException;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.IUserLoginLogService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ApiResultCode;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppAccount;
import com.zennerel.model.AppUser;
import com.zennerel.service.AppAccountService;
import com.zennerel.service.AppLoginService;
import com.zennerel.service.AppUserService;
import com.zennerel.util.CommonUtil;
import com.zennerel.util.EncryptUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * app登录服务
 */
@RestController
@RequestMapping("/login")
public class AppLoginController extends BaseController {

	private final Logger log = LoggerFactory.getLogger(AppLoginController.class);

	/** 密码或验证码验证通过后的标记，多公司选择时校验 */
	private static final String CHOOSE_COMPANY_KEY = "chooseCompany_";
	
	/**
	 * Remote Dubbo services. With check = false the application starts even when no provider of
	 * version 1.0 is available, so a missing provider only shows up on the first call.
	 */
	@Reference(check = false, version = "1.0")
	private SmsCaptchaService smsCaptchaService;
	
	@Reference(check = false, version = "1.0")
	private IUserLoginLogService userLoginLogService;

	/**
	 * Local Spring beans. apploginService.login builds the login result map that the login
	 * endpoints return for a given user id and device.
	 */
	@Resource
	private AppLoginService apploginService;
	
	@Resource
	private AppUserService appUserService;
	
	@Resource
	private AppAccountService appAccountService;
	
	/************************   saas密码登录 **********************************
	/** 
	 * 验证密码登录
	 *
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param password 密码
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@PostMapping("/verifyPasswordLogin")
	@ResponseBody
	public ApiResult verifyPasswordLogin(HttpServletRequest request, String code, String mobile, String password, String deviceId) {
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) {
			return ResultGenerator.genFailResult("区号或手机号为空");
		}
		if (StringUtils.isEmpty(password)) {
			return ResultGenerator.genFailResult("密码为空");
		}
		try {
			mobile = mobile.trim();
			password = password.trim();
			try {
				// The limit is counted per device, mobile and this path before the password is
				// checked, so a blocked caller gets the too-frequent message even with the right
				// password. The numeric arguments are interpreted by the inherited checkApiLimit.
				checkApiLimit(deviceId, mobile, "/login/verifyPasswordLogin", 1, 5, 2);
			} catch(ServiceException se) {
				return ResultGenerator.genFailResult("您的操作过于频繁，请两分钟后再输入正确的密码或找回密码");
			}
			// A null account means the area code, mobile and password did not match.
			AppAccount account = appAccountService.verifyPasswordByMobile(code, mobile, password);
	    	Map<String, Object> result = new HashMap<>();
			if (null != account) { // 密码验证正确
				result.put("isRight", true); 
				// The flag is written as soon as the password matches, before any user is loaded.
				// chooseCompany therefore accepts this mobile for the next 600 units (ten minutes
				// per the inline note), even when the user list turns out empty.
				redisService.set(CHOOSE_COMPANY_KEY + code + mobile, true, 600L); // 10分钟内可选择公司
				List<AppUser> userList = appUserService.findVaildUser(account.getAccountId());
				result.put("userList", userList);
				// One user: logged in, loginResult filled, hasManyCompanys false. Two or more:
				// loginResult is null and the client must call chooseCompany with a userId from
				// userList. None: a success result with isRight true, an empty userList and no
				// hasManyCompanys key.
				if (userList.size() == 1) { // 有且只有一家公司
					result.put("hasManyCompanys", false);
					Map<String, Object> loginResultMap = new HashMap<>();
					loginResultMap = apploginService.login(userList.get(0).getUserId(), deviceId);
					result.put("loginResult", loginResultMap);
					// Writing the login log is best effort. Any exception, including from the IP
					// lookup or the property copy, is logged and the login result is still
					// returned.
					try {
						String ip = getRemoteHost(request);
						BUser bUser =  new BUser();
						// BeanUtils.copyProperties copies same-named readable properties from the
						// AppUser onto the BUser that the remote log service expects.
						BeanUtils.copyProperties(userList.get(0), bUser);
						userLoginLogService.addLoginLog(bUser, ip);
		            } catch (Exception e) {
		            	log.error("添加登录日志失败" + e.getMessage(), e);
		            }
					return ResultGenerator.genSuccessResult(result);
				} else if (userList.size() > 1) { // 多家公司
					result.put("hasManyCompanys", true);
					result.put("loginResult", null);
					return ResultGenerator.genSuccessResult(result);
				} else {// 不存在
					return ResultGenerator.genSuccessResult(result);
				}
			} else {// 失败
				result.put("isRight", false); 
				return ResultGenerator.genFailResult("请输入正确的密码，或点击右上角菜单通过忘记密码找回", result);
			}
		} catch(Exception e) {
            log.error(e.getMessage(), e);
        }
        // Reached only when the outer try threw. The error is logged above and the client gets a
        // generic internal-error message.
        return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
	}
	
	/** 
	 * 验证验证码登录
	 *
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param authenticode 验证码
	 * @return
	 */
	@PostMapping("/verifyAuthenticodeLogin")
	public ApiResult verifyAuthenticodeLogin(HttpServletRequest request, String code, String mobile, String authenticode, String voiceCaptcha, String deviceId) {
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) {
			return ResultGenerator.genFailResult("区号或手机号为空");
		}
		if (StringUtils.isEmpty(authenticode)) {
			return ResultGenerator.genFailResult("验证码为空");
		}
		Map<String, Object> result = new HashMap<>();
		// 验证验证码
		ApiResult verifyResult = verifyAuthenticode(code, mobile, authenticode, null);
		if(ApiResultCode.SUCCESS.code != verifyResult.getCode()) {
			result.put("isRight", false);
			verifyResult.setData(result);
			return verifyResult;
		}
		result.put("isRight", true); 
		try {
			redisService.set(CHOOSE_COMPANY_KEY + code + mobile, true, 600L); // 10分钟内可选择公司
			// 查询
			List<AppUser> userList = appUserService.findVaildUserByMobile(mobile, code);
			result.put("userList", userList);
			if (userList.size() == 1) { // 有且只有一家公司
				result.put("hasManyCompanys", false);
				Map<String, Object> loginResultMap = new HashMap<>();
				loginResultMap = apploginService.login(userList.get(0).getUserId(), deviceId);
				result.put("loginResult", loginResultMap);
				try {
					String ip = getRemoteHost(request);
					BUser bUser =  new BUser();
					BeanUtils.copyProperties(userList.get(0), bUser);
					userLoginLogService.addLoginLog(bUser, ip);
	            } catch (Exception e) {
	            	log.error("添加登录日志失败" + e.getMessage(), e);
	            }
				return ResultGenerator.genSuccessResult(result);
			} else if (userList.size() > 1) { // 多家公司
				result.put("hasManyCompanys", true);
				result.put("loginResult", null);
				return ResultGenerator.genSuccessResult(result);
			} else {// 不存在
				result.put("isRight", false);
				return ResultGenerator.genFailResult("该用户不存在", result);
			}
		} catch(Exception e) {
            log.error(e.getMessage(), e);
        }
        return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
	}
	
	/** 
	 * 多公司选择
	 * 
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param userId 用户id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value="/chooseCompany")
	@ResponseBody
	public ApiResult chooseCompany(HttpServletRequest request, String userId, String code, String mobile, String deviceId) {
		if (StringUtils.isEmpty(userId)) {
			return ResultGenerator.genFailResult("用户编号为空");
		}
		// Only the presence of the flag set by a successful password or captcha login is checked;
		// userId itself is validated below.
		if (redisService.get(CHOOSE_COMPANY_KEY + code + mobile) == null) { // 须先通过密码或验证码验证
			return ResultGenerator.genFailResult("请先通过密码或验证码登录");
		}
		try {
			AppUser user = appUserService.findById(userId.trim());
			// If no account exists for this code and mobile, or findById returns null, the
			// dereference throws and the outer catch returns the internal-error message.
			AppAccount account = appAccountService.getByMobile(code, mobile);
			String accountId = account.getAccountId();
			// The requested user must belong to the account that owns the verified mobile, so
			// passing the id of another account's user does not log in.
			if (user.getAccountId().equals(accountId)) { // 用户判断
				Map<String, Object> loginResultMap = new HashMap<>();
				loginResultMap = apploginService.login(userId, deviceId);
				try {
					String ip = getRemoteHost(request);
					BUser bUser =  new BUser();
					BeanUtils.copyProperties(user, bUser);
					userLoginLogService.addLoginLog(bUser, ip);
	            } catch (Exception e) {
	            	log.error("添加登录日志失败" + e.getMessage(), e);
	            }
				// Only the login map is returned, not the wrapper with isRight and userList that
				// the verify endpoints build.
				return ResultGenerator.genSuccessResult(loginResultMap);
			} else {
				return ResultGenerator.genFailResult("验证的手机号与登录团队不一致");
			}
		} catch(Exception e) {
            log.error(e.getMessage(), e);
        }
        return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
	}
	
	
	/************************ 验证码登录处理 **********************************/  
	/** 
	 * 验证码获取
	 * 
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param voiceCaptcha 语音验证码
	 * @return
	 */
	@PostMapping("/getAuthenticode")
	public ApiResult getAuthenticode(String deviceId, String code, String mobile, String voiceCaptcha) {
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) {
			return ResultGenerator.genFailResult("区号或手机号为空");
		}
		code = code.trim();
		mobile = mobile.trim();
		// Only +86 numbers get the format check; other area codes go to the captcha service as
		// given.
		if("+86".equals(code) && !CommonUtil.isMobile(mobile)) {
			return ResultGenerator.genFailResult("请输入正确的手机号码");
		}
		
		try {
			// This first limit is applied per device only, with mobile passed as null. It uses a
			// different path key from the daily check below.
			checkApiLimit(deviceId, null, "/login/getAuthenticode_5minute", 5, 3, 5);
		} catch(ServiceException se) {
			return ResultGenerator.genFailResult("您的操作过于频繁，请稍后再试");
		}
		
		try {
			int forbiddenCycle = 0;
			Calendar curDate = Calendar.getInstance();
		    // Builds midnight of the following day. Calendars are lenient by default, so DATE + 1
		    // on a month's last day rolls into the next month.
		    Calendar nextDayDate = new GregorianCalendar(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DATE) + 1, 0, 0, 0);
		    // forbiddenCycle is the whole minutes left until that midnight, and limitCycle is the
		    // minutes elapsed since today's midnight. At 14:30:00 they are 570 and 870. At
		    // 14:30:40 forbiddenCycle truncates to 569.
		    forbiddenCycle = (int)((nextDayDate.getTimeInMillis() - curDate.getTimeInMillis()) / (1000 * 60));
			int limitCycle = curDate.get(Calendar.HOUR_OF_DAY) * 60 + curDate.get(Calendar.MINUTE);
			checkApiLimit(deviceId, null, "/login/getAuthenticode_day", limitCycle, 10, forbiddenCycle);
		} catch(ServiceException se) {
			return ResultGenerator.genFailResult("您今天的操作过于频繁，请明天再试");
		}
	
		try {
			// An empty voiceCaptcha sends an SMS of type "1" for +86 or type "4" otherwise. A
			// non-empty value sends a voice captcha, which is allowed only for +86.
			// verifyAuthenticode validates against the same type strings.
			if(StringUtils.isEmpty(voiceCaptcha)) {
				if(code.equals("+86")) {
					smsCaptchaService.sendCaptcha("saas", "1", code + mobile);
				} else {
					smsCaptchaService.sendCaptcha("saas", "4", code + mobile);
				} 
			} else {
				if(code.equals("+86")) {
					 smsCaptchaService.sendCaptcha("saas", "voiceCaptcha", code + mobile);
				} else {
					return ResultGenerator.genFailResult("语音验证码只支持中国大陆手机号码");
				} 
			}
		} catch(AppleException se) {
			log.info(se.getCode());
			// The service code CAPTCHA_INTERVAL maps to a once-per-minute message. Any other
			// failure, of any exception type, gives a generic send-failure message.
			if("CAPTCHA_INTERVAL".equals(se.getCode())) {
				return ResultGenerator.genFailResult("一分钟内只能发送一次");
			}
			return ResultGenerator.genFailResult("发送验证码失败");
		} catch (Exception e) {
			log.info(e.getMessage(), e);
			return ResultGenerator.genFailResult("发送验证码失败");
		}
	
		return ResultGenerator.genSuccessResult("验证码发送成功");
	}
	
	/** 
	 * 验证验证码
	 * 
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param authenticode 验证码
	 * @return
	 */
	@PostMapping("/verifyAuthenticode")
	public ApiResult verifyAuthenticodeApi(String code, String mobile, String authenticode, String voiceCaptcha) {
		// Delegates with voiceCaptcha null, so a +86 code is validated as SMS type "1" first and
		// then as a voice captcha.
		return verifyAuthenticode(code, mobile, authenticode, null);
	}
	
	
    /** 
	 * 注册登陆
	 * 
	 * @param mobile 手机号码
	 * @param code 区号
	 * @return
	 */
    @RequestMapping("/reg")
	@ResponseBody
    public ApiResult reg(HttpServletRequest request, String mobile, String code, String authenticode, String deviceId) {
    	
    	// 验证码判断
  		ApiResult verifyResult = verifyAuthenticode(code, mobile, authenticode, null);
  		// Registration runs only after a successful captcha check; a failing result is returned
  		// unchanged.
  		if(ApiResultCode.SUCCESS.code != verifyResult.getCode()) {
  			return verifyResult;
  		}
    	
    	Map<String, Object> paraMap = new HashMap<String, Object>();
    	
    	// The default user name is a fixed prefix followed by six characters from
    	// CommonUtil.unRepeatSixCode.
    	String unRepeatSixCode = CommonUtil.unRepeatSixCode();
    	
    	paraMap.put("code", code);
    	paraMap.put("mobile", mobile);
    	paraMap.put("userName", "赤狐用户" + unRepeatSixCode); // 默认给个名字
    	paraMap.put("deviceId", deviceId);
  	
    	Map<String, Object> resultMap = new HashMap<String, Object>();
    	
    	try {
    		// registerByAPP receives the map keys code, mobile, userName and deviceId and returns
    		// the new user id. That user is logged in directly, without setting the
    		// company-selection flag.
    		String userId = appUserService.registerByAPP(paraMap);
    		resultMap = apploginService.login(userId, deviceId);
    		
    		log.info("{}注册登录成功", userId);
    		log.info("返回参数：{}", resultMap);
    		
    		try {
    			 // 添加登录日志
                String ip = getRemoteHost(request);
                BUser bUser =  new BUser();
                // The user is re-read by id so the log is built from the stored record.
                AppUser appUser = appUserService.findById(userId);
                BeanUtils.copyProperties(appUser, bUser);
                userLoginLogService.addLoginLog(bUser, ip);
                
            } catch (Exception e) {
                log.error("添加登录日志失败" + e.getMessage(), e);
            }
    	} catch (Exception e) {
            log.error(e.getMessage(), e);
            log.info("mobile" + mobile + "==deviceId:" + deviceId + "注册登录失败");
    		// Any failure in registration or login gives a generic registration failure, and the
    		// mobile and device are logged for tracing.
    		return ResultGenerator.genFailResult("注册失败");
    	}
    	return ResultGenerator.genSuccessResult(resultMap); 
    }

    
    /** 
   	 * 手机号码验证
   	 * 
   	 * @param mobile 手机号码
   	 * @param code 区号
   	 * @return
   	 */
    @SuppressWarnings("unchecked")
	@PostMapping("/mobileSubmit")
    public ApiResult mobileSubmit(String code, String mobile) {
    	if (StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) {
			return ResultGenerator.genFailResult("区号或手机号为空");
		}
    	code = code.trim();
		mobile = mobile.trim();
		if("+86".equals(code) && !CommonUtil.isMobile(mobile)) {
			return ResultGenerator.genFailResult("请输入正确的手机号码");
		}
		try {
			// verifyMobile returns null for an unregistered area code and mobile.
			AppAccount account = appAccountService.verifyMobile(code, mobile);
			Map<String, Boolean> result = new HashMap<>();
			if (account != null) { // 存在，已注册
				result.put("registed", true); 
				// 是否已经设置密码
				if (!StringUtils.isEmpty(account.getPassword())) { // 设置了密码
					// Any non-empty stored password counts as set.
					result.put("hasPassword", true); 
				} else { // 没有设置密码
					result.put("hasPassword", false); 
				}
				return ResultGenerator.genSuccessResult(result);
			} else {// 不存在
				result.put("registed", false); 
				// An unregistered number gets a failure result that still carries registed=false
				// as data, unlike the empty-input and format errors, which carry only a message.
				return ResultGenerator.genFailResult(result);
			}
		} catch(Exception e) {
            log.error(e.getMessage(), e);
        }
        return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
    }
    
	
	/** 
	 * 验证验证码
	 * 
	 * @param mobile 手机号码
	 * @param code 区号
	 * @param authenticode 验证码
	 * @return
	 */
	public ApiResult verifyAuthenticode(String code, String mobile, String authenticode, String voiceCaptcha) {
		// Shared by verifyAuthenticodeLogin, verifyAuthenticodeApi, reg and setPashword. It turns
		// ServiceException and AppleException from the captcha service into failure results, and
		// success into a plain success result.
		if (StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) {
			return ResultGenerator.genFailResult("区号或手机号为空");
		}
		
		if (StringUtils.isEmpty(authenticode)) {
			return ResultGenerator.genFailResult("验证码为空");
		}
		
		// The captcha key is code + mobile; for example "+852" and "12345678" give "+85212345678",
		// built the same way as the key sent in getAuthenticode.
		mobile = mobile.trim();
		authenticode = authenticode.trim();
		try {
			if(StringUtils.isEmpty(voiceCaptcha)) {
				// For +86 the SMS type "1" is tried first and, on any exception, the voice type is
				// tried. A code sent by either channel is therefore accepted, and only the voice
				// attempt's exception reaches the catches below.
				if(code == null || code.equals("+86")) {
					try {
						smsCaptchaService.validateCaptcha("saas", "1", code + mobile, authenticode);
					} catch(Exception e) {
						smsCaptchaService.validateCaptcha("saas", "voiceCaptcha", code + mobile, authenticode);
					}
				} else {
					smsCaptchaService.validateCaptcha("saas", "4", code + mobile, authenticode);
				} 
			} else {
				try {
					 smsCaptchaService.validateCaptcha("saas", "voiceCaptcha", code + mobile, authenticode);
				} catch(Exception e) {
					smsCaptchaService.validateCaptcha("saas", "1", code + mobile, authenticode);
				} 
			}
		} catch (ServiceException se) {
			// Known service codes map to user messages for a missing, expired or wrong captcha.
			// Any other code is logged and reported generically.
			if(se.getCode().equals("CAPTCHA_NO_EXIST")) {
				return ResultGenerator.genFailResult("验证码不存在");
			} else if(se.getCode().equals("CAPTCHA_TIME_OUT")) {
				return ResultGenerator.genFailResult("验证码已经过期");
			} else if(se.getCode().equals("CAPTCHA_ERROR")) {
				return ResultGenerator.genFailResult("请输入正确的验证码");
			} else {
				log.error(se.getCode());
				return ResultGenerator.genFailResult("验证码失败");
			}
		} catch (AppleException e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("验证码失败");
		}
		return ResultGenerator.genSuccessResult("验证成功");
	}
	
	/*************************************账号密码处理 ********************************************/
	/** 
   	 * 设置密码
   	 * 
   	 * @param mobile 手机号码
   	 * @param code	区号
   	 * @param newPassword 密码
   	 * @param checkPassword 确认密码
   	 * @param authenticode 验证码
   	 * @return
   	 */
    @PostMapping("/setPashword")
    public ApiResult setPashword(String newPassword, String checkPassword, String code, String mobile, String authenticode) {
    	// 验证码判断
    	ApiResult verifyResult = verifyAuthenticode(code, mobile, authenticode, null);
    	// Setting a password needs a valid captcha for the code and mobile instead of the old
    	// password.
    	if(ApiResultCode.SUCCESS.code != verifyResult.getCode()) {
    		return verifyResult;
    	}
    	// A new password must pass CommonUtil.isNumberAndLetter and be 6 to 20 characters long
    	// inclusive. For example, "abc123" (6 characters) passes the length check and "abc12" (5)
    	// fails it.
    	if (CommonUtil.isNumberAndLetter(newPassword) && newPassword.length() <= 20 && newPassword.length() >= 6) { // 数字和字母
			if (newPassword.equals(checkPassword)) { // 一致
				// 设置密码
				try {
					// The service gets the plain password together with code and mobile to find
					// the account.
					appAccountService.setPashword(newPassword, code, mobile);
					return ResultGenerator.genSuccessResult("操作成功");
				} catch (Exception e) {
					log.error(e.getMessage(), e);
				}
				return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
			} else {
				return ResultGenerator.genFailResult("两次输入的密码不一致，请检查确认后重新输入");
			}
		} else {
			return ResultGenerator.genFailResult("请输入6-20位字母或数字");
		}
    }
    
    /** 
  	 * 查询是否设置密码
  	 * 
  	 * @param acountId 账号主键
  	 * @return
  	 */
   @SuppressWarnings("unchecked")
   @PostMapping("/isHasPassword")
   public ApiResult isHasPassword(String acountId) {
   
   		try {
				// If findById returns null, account.getPassword throws and the catch returns the
				// internal-error message.
				AppAccount account = appAccountService.findById(acountId);
				Map<String, Boolean> result = new HashMap<>();
				if (!StringUtils.isEmpty(account.getPassword())) {
					result.put("hasPassword", true); 
				} else {
					result.put("hasPassword", false); 
				}
				return ResultGenerator.genSuccessResult(result);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
			return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
   }
    
    /** 
   	 * 修改密码
   	 * 
   	 * @param oldPassword 旧密码
   	 * @param newPassword 新密码
   	 * @param checkPassword 确认密码
   	 * @param acountId	账号id
   	 * @return
   	 */
    @PostMapping("/changePassword")
    public ApiResult changePassword(String oldPassword, String newPassword, String checkPassword, String acountId) {
    	try {
			AppAccount account = appAccountService.findById(acountId);
			if(null == account) {
				return ResultGenerator.genFailResult("账号不存在");
			}
			// The old password is checked by rebuilding the stored form: encrypt the plain text,
			// append the account's salt, encrypt again, then compare the string with the stored
			// password.
			String psw = EncryptUtil.encrypt(EncryptUtil.encrypt(oldPassword) + account.getSalt());
			if (psw.equals(account.getPassword())) {
				// Uses the same 6 to 20 character rule as setPashword.
				if (CommonUtil.isNumberAndLetter(newPassword) && newPassword.length() <= 20 && newPassword.length() >= 6) { // 数字和字母
					if (newPassword.equals(checkPassword)) { // 一致
						// The plain new password is set on the loaded account object and passed to
						// changePashword.
						account.setPassword(newPassword);
						appAccountService.changePashword(account);
						return ResultGenerator.genSuccessResult("操作成功");
					} else {
						return ResultGenerator.genFailResult("两次输入的密码不一致，请检查确认后重新输入");
					}
				} else {
					return ResultGenerator.genFailResult("请输入6-20位字母或数字");
				}
			} else {
				return ResultGenerator.genFailResult("请输入正确的旧密码");
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		return ResultGenerator.genFailResult("系统内部错误,请联系管理员");
    }
	
}
