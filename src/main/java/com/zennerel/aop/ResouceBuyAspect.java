/*
 * After AppResourceSoldServiceImpl.accretionResourceSold returns normally, this aspect takes the
 * sold-resource record passed as its first argument and creates or updates the buying user's bill
 * info row. It then asks the remote interest service to recompute that user's interests and
 * recommendation bill. Any exception in this work is logged and swallowed, so the advised call
 * still returns its own result.
 */
package com.zennerel.aop;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.service.IResourceInterestService;
import com.zennerel.model.AppResourceSold;
import com.zennerel.model.AppUserBillInfo;
import com.zennerel.service.AppResourceSoldService;
import com.zennerel.service.AppUserBillInfoService;
import com.zennerel.service.AppUserService;

import java.net.InetAddress;

import javax.annotation.Resource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class ResouceBuyAspect {
	private final Logger log = LoggerFactory.getLogger(getClass());

	@Resource
	private AppUserBillInfoService userBillInfoService;
	@Resource
	private AppResourceSoldService resourceSoldService;
	@Reference(check = false, version = "1.0")
	private IResourceInterestService resourceInterestService;
	@Resource
	private AppUserService userService;

	/**
	 * Runs only on normal return, so a sale that throws inside accretionResourceSold records no
	 * bill info and triggers no interest update.
	 */
	@AfterReturning(pointcut = "execution(* com.zennerel.service.impl.AppResourceSoldServiceImpl.accretionResourceSold(..))")
	public void addUserBillInfo(JoinPoint jp) {
		AppResourceSold resourceSold = (AppResourceSold) (jp.getArgs())[0];
		try {
			String userId = resourceSold.getUserId();
			// The address logged here is the local host's own address, found through
			// InetAddress.getLocalHost, not anything taken from the sale record.
			InetAddress address = InetAddress.getLocalHost();
			String localIp = address.getHostAddress();
			log.info("clientIP:{}", localIp);
			// There is one bill info row per user id; when none exists, a new row starts with a
			// pay count of 1.
			AppUserBillInfo userBillInfo = userBillInfoService.findBy("userId", userId);
			if (userBillInfo == null) {
				log.info("添加推荐清单userBillInfo");
				userBillInfo = new AppUserBillInfo();
				userBillInfo.setUserId(userId);
				userBillInfo.setResPayTime(resourceSold.getCreateTime());
				userBillInfo.setPaySum(1);
				userBillInfoService.save(userBillInfo);
			} else {
				log.info("更新推荐清单userBillInfo");
				// A null count is treated as zero, so null becomes 1 and 4 becomes 5; the pay time
				// always moves to the new sale's create time.
				int paySum = userBillInfo.getPaySum() == null ? 1 : userBillInfo.getPaySum() + 1;
				userBillInfo.setPaySum(paySum);
				userBillInfo.setResPayTime(resourceSold.getCreateTime());
				userBillInfoService.update(userBillInfo);
			}
			log.info("为userId:" + userId + "计算兴趣并推荐个性化资源");
			//用户兴趣计算，pushBill资源推荐清单更新
			resourceInterestService.countInterestAndPushBill(userId);
		}catch (Exception e){
			log.error(e.getMessage(), e);
		}
	}
}
