/*
 * Handles memo records a user keeps about customers: adding a memo, saving a batch of address-book
 * ids, and listing memos page by page. The list response merges the user's VIP data from the
 * trade-order service with the memo page under the key "pageInfo", so it needs both services.
 * Every endpoint checks its required ids first and logs any exception before returning a failure
 * result.
 */
package com.zennerel.web;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.vo.AppCustomerMemoVO;
import com.zennerel.model.vo.AppMemoCoditionVO;
import com.zennerel.service.AppCustomerMemoService;
import com.zennerel.service.AppTradeOrderService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 备忘录
 */
@RestController
@RequestMapping("/memo")
public class AppCustomerMemoController {

	private Logger log = LoggerFactory.getLogger(AppCustomerMemoController.class);

	@Resource
	private AppCustomerMemoService customerMemoService;

	@Resource
	private AppTradeOrderService tradeOrderService;

	@PostMapping("/add")
	public ApiResult add(AppCustomerMemoVO customerMemo) {
		if (StringUtils.isEmpty(customerMemo.getUserId()) || StringUtils.isEmpty(customerMemo.getResCustomerId())) {
			return ResultGenerator.genFailResult("参数错误");
		}
		try {
			Map<String, Object> result = customerMemoService.addMemoInfo(customerMemo);
			return ResultGenerator.genSuccessResult(result);
		} catch (ServiceException e) {
			log.error(e.getMessage(), e);
			if (StringUtils.equals("NOT_EXISTS", e.getCode())) {
				return ResultGenerator.genFailResult(e.getMessage());
			} else {
				return ResultGenerator.genFailResult("系统错误");
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统错误");
		}
	}

	@PostMapping("/saveAddressBook")
	public ApiResult saveAddressBook(String userId, String[] ids) {
		// ArrayUtils.isEmpty treats a null array and a zero-length one alike, so at least one id
		// must be sent.
		if (StringUtils.isEmpty(userId) || ArrayUtils.isEmpty(ids)) {
			return ResultGenerator.genFailResult("参数错误");
		}
		try {
			customerMemoService.saveAddressBook(userId, ids);
			return ResultGenerator.genSuccessResult();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统错误");
		}
	}

	/**
	 * The defaults give the first page of 20 memos, filtered by the conditions bound into the view
	 * object, which must carry a user id.
	 */
	@PostMapping("/list")
	public ApiResult list(@RequestParam(defaultValue = "1") Integer pageNo, @RequestParam(defaultValue = "20") Integer pageSize,
			AppMemoCoditionVO menVo) {
		if (StringUtils.isEmpty(menVo.getUserId())) {
			return ResultGenerator.genFailResult("参数错误");
		}
		try {
			Page<AppCustomerMemoVO> page = customerMemoService.findByUser(pageNo, pageSize, menVo);
			PageInfo<AppCustomerMemoVO> pageInfo = new PageInfo<AppCustomerMemoVO>(page);
			// The map returned by the VIP lookup is reused as the response body, with the page
			// added under its own key.
			Map<String, Object> map = tradeOrderService.isVipResourceCache(menVo.getUserId());
			map.put("pageInfo", pageInfo);
			return ResultGenerator.genSuccessResult(map);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统错误");
		}
	}
}
