/*
 * Records one rating per contact, with up to three comma-separated tags, inserting on the first
 * submission and overwriting on later ones. It also offers delete, update, detail and paged list
 * endpoints that pass straight to the feedback service. Only the add endpoint validates input and
 * turns exceptions into a generic failure result.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppContactsFeedback;
import com.zennerel.service.AppContactsFeedbackService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 评价
 */
@RestController
@RequestMapping("/contactsFeedback")
public class AppContactsFeedbackController {

	private final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Resource
	private AppContactsFeedbackService appContactsFeedbackService;

	/**
	 * Works as an upsert keyed on contactsId, and both a non-empty tag string and a score are
	 * required before anything is stored.
	 */
	@PostMapping("/add")
	public ApiResult add(AppContactsFeedback appContactsFeedback) {
		try {

			if (StringUtils.isEmpty(appContactsFeedback.getFeedbackResult()) || appContactsFeedback.getScore() == null) {
				return ResultGenerator.genFailResult("请评分后提交");
			}
			// String.split drops trailing empty pieces, so "a,b,c," yields 3 tags and passes,
			// while "a,b,c,d" yields 4 and is rejected.
			String[] feedbackResult = appContactsFeedback.getFeedbackResult().split(",");
			if (feedbackResult.length > 3) {
				return ResultGenerator.genFailResult("标签不超过3条");
			}
			appContactsFeedback.setUpdateTime(new Date());
			// The row found for this contactsId decides between insert and update, so each contact
			// keeps one feedback record.
			AppContactsFeedback existingFeedback = appContactsFeedbackService.findBy("contactsId", appContactsFeedback.getContactsId());
			if (null == existingFeedback) {
				appContactsFeedback.setCreateTime(new Date());
				appContactsFeedbackService.save(appContactsFeedback);
			} else {
				// Copying the stored id makes the update target the existing row; createTime is
				// set only in the insert branch.
				appContactsFeedback.setFeedbackId(existingFeedback.getFeedbackId());
				appContactsFeedbackService.update(appContactsFeedback);
			}
			return ResultGenerator.genSuccessResult();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("系统错误");
		}

	}

	@PostMapping("/delete")
	public ApiResult delete(@RequestParam String id) {
		appContactsFeedbackService.deleteById(id);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/update")
	public ApiResult update(AppContactsFeedback appContactsFeedback) {
		appContactsFeedbackService.update(appContactsFeedback);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/detail")
	public ApiResult detail(@RequestParam String id) {
		AppContactsFeedback appContactsFeedback = appContactsFeedbackService.findById(id);
		return ResultGenerator.genSuccessResult(appContactsFeedback);
	}

	/**
	 * PageHelper.startPage binds paging to the next query on the current thread, so it must come
	 * directly before findAll; omitted parameters default to 0.
	 */
	@PostMapping("/list")
	public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
		PageHelper.startPage(page, size);
		List<AppContactsFeedback> list = appContactsFeedbackService.findAll();
		PageInfo pageInfo = new PageInfo(list);
		return ResultGenerator.genSuccessResult(pageInfo);
	}
}
