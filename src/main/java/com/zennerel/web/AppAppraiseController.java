/*
 * Accepts a user appraisal submission with optional photo attachments and checks its fields and
 * file limits in a fixed order. It then hands the uploaded files and the appraisal to
 * AppAppraiseService. The first failing check returns its own failure message. Only a
 * ServiceException from the service is caught, logged and turned into a generic failure.
 */
package com.zennerel.web;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppAppraise;
import com.zennerel.service.AppAppraiseService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

@RestController
@RequestMapping("/appraise")
public class AppAppraiseController {
	
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	
    @Resource
    private AppAppraiseService appAppraiseService;

    @PostMapping("/saveAppraise")
    public ApiResult saveAppraise (HttpServletRequest request, AppAppraise appAppraise) {
    	// A missing object and a missing type share one message, so either case asks the user to
    	// pick a type.
    	if (appAppraise == null) {
    		return ResultGenerator.genFailResult("请选择吐槽类型");
    	}
    	if (appAppraise.getAppraiseType() == null ) {
    		return ResultGenerator.genFailResult("请选择吐槽类型");
    	}
    	if (appAppraise.getAppraiseExplain() == null){
    		return ResultGenerator.genFailResult("请补充吐槽说明");
    	}
    	// Length is counted in String chars, so 150 is the most allowed. Contact info is optional
    	// and is only checked when present.
    	if(appAppraise.getAppraiseExplain().length()>150) {
    		return ResultGenerator.genFailResult("吐槽内容不超过150个字");
    	}
    	if(appAppraise.getContactInfo()!=null && appAppraise.getContactInfo().length()>30) {
    		return ResultGenerator.genFailResult("联系方式不超过30个字符");
    	}
    	CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(request.getSession().getServletContext());
    	List<MultipartFile> files = new ArrayList<MultipartFile>();
    	// For a non-multipart request, files stays an empty list, so the service is still called,
    	// with no photos.
    	if (multipartResolver.isMultipart(request)) {
             MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
             files = multiRequest.getFiles("file");
             if (files.size()>5) {
            	 return ResultGenerator.genFailResult("照片不超过5张");
             }
             Long fileAllSize = (long)0;
             for (MultipartFile file : files) {
                     // Limits are in bytes: 2*1024*1024 = 2,097,152 per file and 10*1024*1024 =
                     // 10,485,760 in total. The checks use >, so five files of exactly 2,097,152
                     // bytes sum to 10,485,760 and pass.
                     if(file.getSize()>2*1024*1024) {
                    	 return ResultGenerator.genFailResult("照片大小不能超过2MB");
                     }
                     fileAllSize+=file.getSize();
             }
             if (fileAllSize >10*1024*1024) {
            	 return ResultGenerator.genFailResult("照片总大小不能超过10MB");
             }
    	}
        try {
			appAppraiseService.saveAppraise(files,appAppraise);
		} catch (ServiceException e) {
			log.error(e.getMessage(),e);
			return ResultGenerator.genFailResult("系统错误");
		}
    	return ResultGenerator.genSuccessResult("已成功提交，感谢您的反馈");
    }

    
    
}
