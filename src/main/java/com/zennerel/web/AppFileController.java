/*
 * Exposes create, delete, update, detail and paged list endpoints for file records. Each one
 * passes the request straight to the file service without validation and reports success unless an
 * exception escapes.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppFile;
import com.zennerel.service.AppFileService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 文件
 */
@RestController
@RequestMapping("/app/file")
public class AppFileController {
	
	@Resource
	private AppFileService appFileService;

	@PostMapping("/add")
	public ApiResult add(AppFile appFile) {
		appFileService.save(appFile);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/delete")
	public ApiResult delete(@RequestParam String id) {
		appFileService.deleteById(id);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/update")
	public ApiResult update(AppFile appFile) {
		appFileService.update(appFile);
		return ResultGenerator.genSuccessResult();
	}

	@PostMapping("/detail")
	public ApiResult detail(@RequestParam String id) {
		AppFile appFile = appFileService.findById(id);
		return ResultGenerator.genSuccessResult(appFile);
	}

	/**
	 * When page and size are omitted, both default to 0 and go to PageHelper unchanged; startPage
	 * must come directly before findAll because it applies only to the next query on the thread.
	 */
	@PostMapping("/list")
	public ApiResult list(@RequestParam(defaultValue = "0") Integer page, @RequestParam(defaultValue = "0") Integer size) {
		PageHelper.startPage(page, size);
		List<AppFile> list = appFileService.findAll();
		PageInfo pageInfo = new PageInfo(list);
		return ResultGenerator.genSuccessResult(pageInfo);
	}
}
