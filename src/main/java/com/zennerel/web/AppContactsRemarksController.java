/*
 * Manages a user's free-text remarks on a contact through add, delete, update and paged list
 * endpoints, each requiring the user id plus a contact or remark id. Content on add and update
 * must be 2 to 150 characters. Update first loads the stored remark to confirm it belongs to the
 * caller, then reloads it after saving so the response shows the stored state. Add turns service
 * exceptions into a generic failure; the other endpoints let them propagate.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppContactsRemarks;
import com.zennerel.service.AppContactsRemarksService;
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
@RequestMapping("/contacts/remarks")
public class AppContactsRemarksController {

	private Logger log = LoggerFactory.getLogger(AppContactsRemarksController.class);

	@Resource
	private AppContactsRemarksService contactsRemarksService;

	@PostMapping("/add")
	public ApiResult add(AppContactsRemarks contactsRemarks) {
		if (StringUtils.isEmpty(contactsRemarks.getUserId()) || StringUtils.isEmpty(contactsRemarks.getContactsId())) {
			return ResultGenerator.genFailResult("参数错误");
		}

		String content = contactsRemarks.getContent();
		// length() counts UTF-16 chars, so 150 Chinese characters pass and 151 fail; a
		// one-character remark is rejected as too short.
		if (StringUtils.isEmpty(content) || (content.length() > 150) || (content.length() < 2)) {
			return ResultGenerator.genFailResult("备注字数应在2-150个字之内");
		}

		try {
			AppContactsRemarks remarks = contactsRemarksService.add(contactsRemarks);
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
		// Both the user id and the remark id go to the service, and success is returned without
		// inspecting what was deleted.
		contactsRemarksService.deleteByUserId(userId, remarksId);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/update")
	public ApiResult update(AppContactsRemarks contactsRemarks) {
		if (StringUtils.isEmpty(contactsRemarks.getUserId()) || StringUtils.isEmpty(contactsRemarks.getRemarksId())) {
			return ResultGenerator.genFailResult("参数错误");
		}
		String content = contactsRemarks.getContent();
		if (StringUtils.isEmpty(content) || (content.length() > 150) || (content.length() < 2)) {
			return ResultGenerator.genFailResult("备注字数应在2-150个字之内");
		}
		// Only the user's own remark is changed and shown.
		AppContactsRemarks remarks = contactsRemarksService.findById(contactsRemarks.getRemarksId());
		// A missing remark and one owned by another user get the same message, so the reply does
		// not reveal which case occurred.
		if (remarks == null || !StringUtils.equals(contactsRemarks.getUserId(), remarks.getUserId())) {
			return ResultGenerator.genFailResult("备注不存在");
		}
		contactsRemarksService.update(contactsRemarks);
		// Reading the remark again makes the response hold the stored row rather than the bound
		// request object.
		remarks = contactsRemarksService.findById(contactsRemarks.getRemarksId());
		return ResultGenerator.genSuccessResult(remarks);
	}

	/**
	 * The defaults give the first page of 3 remarks; PageInfo wraps the returned Page to add
	 * totals and page counts.
	 */
	@PostMapping("/list")
	public ApiResult list(@RequestParam(defaultValue = "1") Integer pageNo,
			@RequestParam(defaultValue = "3") Integer pageSize, String userId, String contactsId) {
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(contactsId)) {
			return ResultGenerator.genFailResult("参数错误");
		}
		Page<AppContactsRemarks> page = contactsRemarksService.findByUserId(pageNo, pageSize, userId, contactsId);
		PageInfo<AppContactsRemarks> pageInfo = new PageInfo<AppContactsRemarks>(page);
		return ResultGenerator.genSuccessResult(pageInfo);
	}

}
