/*
 * Returns one customer's details for a user. Both the user id and the customer id from the bound
 * view object must be non-empty; the service then builds the record from the two ids, and any
 * exception is logged and answered with a generic failure.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.vo.AppCustomerVO;
import com.zennerel.service.AppCustomerService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 联系人
 */
@RestController
@RequestMapping("/customer")
public class AppCustomerController {

	private Logger log = LoggerFactory.getLogger(AppCustomerController.class);
	@Resource
	private AppCustomerService appCustomerService;

	/**
	 * 联系人信息
	 */
	@PostMapping("/detail")
	public ApiResult detail(@RequestParam String userId, AppCustomerVO customerVo) {
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(customerVo.getCustomerId())) {
			return ResultGenerator.genFailResult("参数错误");
		} else {
			try {
				AppCustomer customerInfo = appCustomerService.getCustomerInfo(userId, customerVo.getCustomerId());
				return ResultGenerator.genSuccessResult(customerInfo);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				return ResultGenerator.genFailResult("系统错误");
			}
		}

	}

}
