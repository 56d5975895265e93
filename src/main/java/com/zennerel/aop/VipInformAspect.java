/*
 * After AppUserExtentServiceImpl.addVipUser returns, this aspect loads the new member's profile by
 * the user id passed as the first argument. It sends an SMS notice and then, when the user has a
 * bound Weixin account, a Weixin template message. All steps share one try block, so a failure at
 * any step skips the rest and is only logged, and addVipUser's own result is unaffected.
 */
package com.zennerel.aop;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.model.UserExtentVO;
import com.cogobuy.biz.crm.pojo.WUser;
import com.cogobuy.biz.crm.service.ISmsPushService;
import com.cogobuy.biz.crm.service.IUserExtentService;
import com.cogobuy.biz.crm.service.IWeixinPushService;
import com.cogobuy.biz.crm.service.IWeixinUserService;
import com.zennerel.util.date.DateUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 会员用户开通通知
 */
@Component
@Aspect
public class VipInformAspect {

	private static Logger logger = LoggerFactory.getLogger(VipInformAspect.class);

	@Reference(check = false, version = "1.0")
	private IUserExtentService userExtentService;

	@Reference(check = false, version = "1.0")
	private ISmsPushService smsPushService;

	@Reference(check = false, version = "1.0")
	private IWeixinPushService weixinPushService;

	@Reference(check = false, version = "1.0")
	private IWeixinUserService weixinUserService;

	/**
	 * 开通会员成功后发送短信和微信通知
	 */
	@AfterReturning(pointcut = "execution(* com.zennerel.service.impl.AppUserExtentServiceImpl.addVipUser(..))")
	public void openVipEvent(JoinPoint jp) {
		// 获取userId
		Object[] args = jp.getArgs();
		if (args != null) {
			try {
				// The first argument must be the user id string; any other type fails the cast and
				// is handled by the catch below.
				String userId = (String) jp.getArgs()[0];
				// 发送短信、微信通知
				UserExtentVO userInfo = this.userExtentService.getUserInfo(userId);
				logger.info("UserExtentVO:" + userInfo);
				// 发送短信通知
				logger.info("发送短信通知");
				// The SMS is sent before the Weixin lookup, so if it throws, no Weixin message
				// goes out either.
				this.smsPushService.openVip(userInfo.getUserId(), userInfo.getUserName(), userInfo.getMobile(), DateUtil.getDate(userInfo.getVipExpirationDate()));
				// 发送微信模板消息通知
				WUser wuser = this.weixinUserService.getUserByBindUserId(userInfo.getUserId());
				// Users without a bound Weixin account get only the SMS.
				if (wuser != null) {
					// A fresh VO carries only what the Weixin template uses: the open id, the
					// name, the pay time and the expiry date run through DateUtil.getDate.
					UserExtentVO userExtentVO = new UserExtentVO();
					userExtentVO.setOpenId(wuser.getOpenId());
					userExtentVO.setUserName(userInfo.getUserName());
					userExtentVO.setPayTime(userInfo.getPayTime());
					userExtentVO.setVipExpirationDate(DateUtil.getDate(userInfo.getVipExpirationDate()));
					logger.info("发送微信通知");
					this.weixinPushService.openVipMsg(userExtentVO);
				}
			} catch (Exception e) {
				logger.info("vip开通通知失败");
				logger.error(e.getMessage(), e);
			}
		}
	}
}
