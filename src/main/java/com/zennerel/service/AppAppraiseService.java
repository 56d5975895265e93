/*
 * Declares one operation that saves an AppAppraise record together with a list of uploaded
 * multipart files, reporting failure through ServiceException.
 */
package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppAppraise;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface AppAppraiseService extends Service<AppAppraise> {

	/**
	 * 反馈信息
	 * @param files 文件
	 * @param vo 反馈信息
	 */
	public void saveAppraise(List<MultipartFile> files, AppAppraise vo) throws ServiceException;
}
