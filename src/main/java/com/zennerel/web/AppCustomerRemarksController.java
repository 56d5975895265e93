/*
 * Keeps a user's text remarks on a customer with add, delete, update and paged list endpoints,
 * each needing the user id plus the customer or remark id. Add and update accept 2 to 150
 * characters of content. Update checks that the stored remark exists and has the caller's user id
 * before saving, then reads it again to return the saved row. Only add converts exceptions into a
 * generic failure result.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppCustomerRemarks;
import com.zennerel.service.AppCustomerRemarksService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 联系人备注
 */
@RestController
@RequestMapping("/customer/remarks")
public class AppCustomerRemarksController {

	private Logger log = LoggerFactory.getLogger(AppCustomerRemarksController.class);

	@Resource
	private AppCustomerRemarksService customerRemarksService;

	@PostMapping("/add")
	public ApiResult add(AppCustomerRemarks customerRemarks) {
		if (StringUtils.isEmpty(customerRemarks.getUserId()) || StringUtils.isEmpty(customerRemarks.getCustomerId())) {
			return ResultGenerator.genFailResult("参数错误");
		}

		String content = customerRemarks.getContent();
		// A null or empty string fails isEmpty first, so length() is never called on null; a
		// two-character remark is the shortest accepted.
		if (StringUtils.isEmpty(content) || (content.length() > 150) || (content.length() < 2)) {
			return ResultGenerator.genFailResult("备注字数应在2-150个字之内");
		}

		try {
			AppCustomerRemarks remarks = customerRemarksService.add(customerRemarks);
			return ResultGenerator.genSuccessResult(remarks);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统错误");
		}
	}

	@PostMapping("/delete")
	public ApiResult delete(String userId, String remarksId) {
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(remarksId)) {
			return ResultGenerator.genFailResult("参数错误");
		}
		// Success is returned whatever the service removed, since the outcome of the call is not
		// inspected.
		customerRemarksService.deleteByUserId(userId, remarksId);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/update")
	public ApiResult update(AppCustomerRemarks customerRemarks) {
		if (StringUtils.isEmpty(customerRemarks.getUserId()) || StringUtils.isEmpty(customerRemarks.getRemarksId())) {
			return ResultGenerator.genFailResult("参数错误");
		}
		String content = customerRemarks.getContent();
		if (StringUtils.isEmpty(content) || (content.length() > 150) || (content.length() < 2)) {
			return ResultGenerator.genFailResult("备注字数应在2-150个字之内");
		}
		// Only the user's own remark is changed and shown.
		AppCustomerRemarks remarks = customerRemarksService.findById(customerRemarks.getRemarksId());
		// StringUtils.equals is null-safe, so a stored remark with a null user id never matches
		// the non-empty caller id.
		if (remarks == null || !StringUtils.equals(customerRemarks.getUserId(), remarks.getUserId())) {
			return ResultGenerator.genFailResult("备注不存在");
		}
		customerRemarksService.update(customerRemarks);
		// The second lookup returns the row as stored after the update, not the bound request
		// object.
		remarks = customerRemarksService.findById(customerRemarks.getRemarksId());
		return ResultGenerator.genSuccessResult(remarks);
	}

	/**
	 * The defaults give page 1 of 3 remarks; the service applies the paging, and PageInfo adds
	 * totals and page counts.
	 */
	@PostMapping("/list")
	public ApiResult list(@RequestParam(defaultValue = "1") Integer pageNo,
			@RequestParam(defaultValue = "3") Integer pageSize, String userId, String customerId) {
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(customerId)) {
			return ResultGenerator.genFailResult("参数错误");
		}
		Page<AppCustomerRemarks> page = customerRemarksService.findByUserId(pageNo, pageSize, userId, customerId);
		PageInfo<AppCustomerRemarks> pageInfo = new PageInfo<AppCustomerRemarks>(page);
		return ResultGenerator.genSuccessResult(pageInfo);
	}
}
