/*
 * Saves an appraise record and then attaches any uploaded files to it. The record gets a fresh
 * upper-case UUID as its id before saving. That same id goes to the file service with type 1 and
 * the "appraise" tag, which links the files to this record. The save and the upload run in one
 * transaction.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppAppraiseMapper;
import com.zennerel.model.AppAppraise;
import com.zennerel.service.AppAppraiseService;
import com.zennerel.service.AppFileService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class AppAppraiseServiceImpl extends AbstractService<AppAppraise> implements AppAppraiseService {

    @Resource
    private AppAppraiseMapper appAppraiseMapper;
    @Resource
    private AppFileService appFileService;


    @Override
    public void saveAppraise(List<MultipartFile> files, AppAppraise appAppraise) throws ServiceException {
        // The id is made here, not by the database, so it is known before the files are uploaded.
        String id = UUID.randomUUID().toString().toUpperCase();
        appAppraise.setAppraiseId(id);
        save(appAppraise);
        // A null or empty file list skips the upload, but the record is still saved.
        if (!CollectionUtils.isEmpty(files)) {
            appFileService.uploadFile(files, 1, id, "appraise");
        }
    }

}
