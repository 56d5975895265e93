package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppFile;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件记录表
 */
public interface AppFileService extends Service<AppFile> {

	/**
     * 文件上传
     * @param files
     * @param type
     * @param typeId
     * @param moduleName
     * @throws ServiceException
     */
    public void uploadFile(List<MultipartFile> files,Integer type,String typeId,String moduleName) throws ServiceException;
	
}
